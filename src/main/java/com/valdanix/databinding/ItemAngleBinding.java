/*
 * Binds a layout whose root is itself a TextView, so there are no children to look up and no
 * missing-ID error path. bind checks for null, casts the root, and stores it in both rootView and
 * tvValue.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdanix.R;

public final class ItemAngleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView and getRoot().
   */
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
  public static ItemAngleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params; attaching uses addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngleBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so this explicit check is what rejects a null root; the exception
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvValue = (TextView) rootView;

    return new ItemAngleBinding((TextView) rootView, tvValue);
  }
}
