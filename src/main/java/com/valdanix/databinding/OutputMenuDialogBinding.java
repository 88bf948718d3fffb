/*
 * Binds the output_menu_dialog layout: a close icon, download, heading and reshoot texts, and a
 * plain view. The inflate overloads create the tree and pass its root to bind. bind takes the root
 * itself as clBackground, then finds the five children by id in a fixed order, and throws a
 * NullPointerException naming the first one missing. A returned binding has every field set.
 */
package com.valdanix.databinding;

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

import com.valdanix.R;

public final class OutputMenuDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, so changes made through clBackground affect the view returned by
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvReshoot;

  @NonNull
  public final View view;

  private OutputMenuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView ivClose,
      @NonNull TextView tvDownload, @NonNull TextView tvHeading, @NonNull TextView tvReshoot,
      @NonNull View view) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.ivClose = ivClose;
    this.tvDownload = tvDownload;
    this.tvHeading = tvHeading;
    this.tvReshoot = tvReshoot;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout parameters, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.output_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputMenuDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // The background is the root itself rather than a looked-up child. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is checked.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvReshoot;
      TextView tvReshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvReshoot == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when the four earlier children are all present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new OutputMenuDialogBinding((ConstraintLayout) rootView, clBackground, ivClose,
          tvDownload, tvHeading, tvReshoot, view);
    }
    // id holds the failed lookup here. For example, with ivClose and tvDownload present but
    // tvHeading missing, the message names R.id.tvHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
