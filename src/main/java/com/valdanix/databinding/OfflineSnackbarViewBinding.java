/*
 * Wraps the offline_snackbar_view layout, whose root is a single TextView with no children to look
 * up. inflate builds that view, and bind only checks that it is non-null and casts it, so
 * getRoot() returns the TextView itself.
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
    // parent is given only for layout parameters; adding to it happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.offline_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineSnackbarViewBinding bind(@NonNull View rootView) {
    // An explicit check, because there are no child lookups that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new OfflineSnackbarViewBinding((TextView) rootView);
  }
}
