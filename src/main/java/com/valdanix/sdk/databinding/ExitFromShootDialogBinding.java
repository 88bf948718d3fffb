/*
 * Binds the exit_from_shoot_dialog layout: a ConstraintLayout root, two AppCompatButtons, two
 * ImageViews, a nested ConstraintLayout, a LinearLayout and two TextViews. Callers get an instance
 * from an inflate overload or from bind on an existing root. In both paths, bind resolves all
 * eight views in a fixed order before constructing, so no public field is ever null, and the first
 * absent id aborts with a NullPointerException.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ExitFromShootDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * A nested ConstraintLayout found by id among the root's descendants, separate from the root
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout clDialogContent;

  /**
   * An ImageView rather than a button. Its id is looked up like the others and must exist for bind
   * to succeed.
   */
  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private ExitFromShootDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnYes,
      @NonNull ConstraintLayout clDialogContent, @NonNull ImageView dismissBtn,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llButtons, @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnYes = btnYes;
    this.clDialogContent = clDialogContent;
    this.dismissBtn = dismissBtn;
    this.ivIcon = ivIcon;
    this.llButtons = llButtons;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitFromShootDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is neither attached nor given params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitFromShootDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. inflate therefore returns the
    // layout's own root, and bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.exit_from_shoot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitFromShootDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The search order matches the field order, with btnClose first and tvSubHeading last.
    missingId: {
      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.clDialogContent;
      ConstraintLayout clDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (clDialogContent == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      return new ExitFromShootDialogBinding((ConstraintLayout) rootView, btnClose, btnYes,
          clDialogContent, dismissBtn, ivIcon, llButtons, tvHeading, tvSubHeading);
    }
    // If btnClose, btnYes and clDialogContent are present but dismissBtn is absent, control lands
    // here with id equal to R.id.dismissBtn, and ivIcon onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
