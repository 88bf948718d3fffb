/*
 * Wraps the offline_snackbar_view layout, whose root is a single TextView with no children to look
 * up. The inflate overloads create it and call bind, which only null-checks and casts the root.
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

public final class OfflineSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private OfflineSnackbarViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView attaches the TextView to parent before bind runs.
    View root = inflater.inflate(R.layout.offline_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineSnackbarViewBinding bind(@NonNull View rootView) {
    // There are no child IDs to report, so a null root yields a NullPointerException that names
    // the parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a TextView.
    return new OfflineSnackbarViewBinding((TextView) rootView);
  }
}
