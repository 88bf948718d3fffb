/*
 * Wraps the online_snackbar_view layout, a lone TextView root with no child views. The inflate
 * overloads inflate it and pass the root to bind, which rejects null and casts it to TextView.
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
    // Parent supplies layout params only; attaching, when requested, is the separate addView call.
    View root = inflater.inflate(R.layout.online_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineSnackbarViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check on the root is bind's only validation before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new OnlineSnackbarViewBinding((TextView) rootView);
  }
}
