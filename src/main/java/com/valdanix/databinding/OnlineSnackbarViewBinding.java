/*
 * Wraps the online_snackbar_view layout, whose root is one TextView with no child views. inflate
 * creates it and passes it to bind, which rejects null, casts the root and stores it as the only
 * field returned by getRoot().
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

public final class OnlineSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OnlineSnackbarViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the optional addView below does that, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.online_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineSnackbarViewBinding bind(@NonNull View rootView) {
    // Without child lookups, this is the only null check made on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a TextView.
    return new OnlineSnackbarViewBinding((TextView) rootView);
  }
}
