/*
 * Binds the theta_connection_error_dialog layout to its two image views and one text view. inflate
 * inflates the layout and delegates to bind, which resolves ivClose, ivHint and tvHint in that
 * order under the root. bind throws on the first one it cannot find, so a returned binding has all
 * three set.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ThetaConnectionErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so only bind creates instances, after checking every argument.
   */
  private ThetaConnectionErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHint, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHint = ivHint;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThetaConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThetaConnectionErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; with true it would return parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.theta_connection_error_dialog, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThetaConnectionErrorDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      // The result is cast to ImageView on assignment, so a different widget class at this id
      // throws ClassCastException instead of failing the null check.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, or this cast throws.
      return new ThetaConnectionErrorDialogBinding((ConstraintLayout) rootView, ivClose, ivHint,
          tvHint);
    }
    // If ivHint is absent, the name ends in id/ivHint and tvHint is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
