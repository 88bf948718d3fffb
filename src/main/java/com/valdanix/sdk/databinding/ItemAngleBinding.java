/*
 * Wraps item_angle, whose root is a single TextView that is exposed both through getRoot and as
 * tvValue.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class ItemAngleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private ItemAngleBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAngleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the caller must pass a parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngleBinding bind(@NonNull View rootView) {
    // Guards the one dereference-free path so a null view fails with a named exception instead of
    // inside the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvValue is the root itself rather than a child, so both fields point at the same TextView
    // and text set through either shows in the one view.
    TextView tvValue = (TextView) rootView;

    return new ItemAngleBinding((TextView) rootView, tvValue);
  }
}
