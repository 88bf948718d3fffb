/*
 * Gives typed access to the views of the image zoom dialog layout through final fields. inflate
 * builds R.layout.image_zoom_dialog and forwards the root to bind. bind casts the root to
 * ConstraintLayout for clMain and then resolves nine children by ID in a fixed order. The first
 * absent child stops binding with a NullPointerException naming that ID; otherwise the private
 * constructor stores every view.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class ImageZoomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  /**
   * Typed as the third-party RoundedImageView; the lookup fails with ClassCastException if
   * R.id.ivImageView holds a view of another class.
   */
  @NonNull
  public final RoundedImageView ivImageView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * Typed as the AndroidX SwitchCompat, so the view under R.id.switchEdited must be that class or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchEdited;

  @NonNull
  public final TextView tvPinchHint;

  @NonNull
  public final TextView tvShowRawImage;

  /**
   * Stores views that bind has already resolved; nothing here checks them again.
   */
  private ImageZoomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivClose, @NonNull ImageView ivExpand,
      @NonNull RoundedImageView ivImageView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull SwitchCompat switchEdited, @NonNull TextView tvPinchHint,
      @NonNull TextView tvShowRawImage) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.ivImageView = ivImageView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.switchEdited = switchEdited;
    this.tvPinchHint = tvPinchHint;
    this.tvShowRawImage = tvShowRawImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageZoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params; the false flag leaves
    // attaching to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_zoom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is attached before bind runs, a missing child throws after the dialog's
    // root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ImageZoomDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this block, with id holding the ID just checked, to the
    // shared throw below.
    missingId: {
      // The cast runs before any ID is recorded, so a root that is not a ConstraintLayout throws
      // ClassCastException before a single lookup happens.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups follow this order, so if clTitle and tvShowRawImage are both absent, only clTitle
      // is reported.
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, R.id.clTitle);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, R.id.ivExpand);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      RoundedImageView ivImageView = ViewBindings.findChildViewById(rootView, R.id.ivImageView);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, R.id.ivLeft);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, R.id.ivRight);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.switchEdited;
      SwitchCompat switchEdited = ViewBindings.findChildViewById(rootView, R.id.switchEdited);
      if (switchEdited == null) {
        break missingId;
      }

      id = R.id.tvPinchHint;
      TextView tvPinchHint = ViewBindings.findChildViewById(rootView, R.id.tvPinchHint);
      if (tvPinchHint == null) {
        break missingId;
      }

      id = R.id.tvShowRawImage;
      TextView tvShowRawImage = ViewBindings.findChildViewById(rootView, R.id.tvShowRawImage);
      if (tvShowRawImage == null) {
        break missingId;
      }

      // rootView and clMain refer to the same view, so getRoot() == clMain holds for every
      // returned binding.
      return new ImageZoomDialogBinding((ConstraintLayout) rootView, clMain, clTitle, ivClose,
          ivExpand, ivImageView, ivLeft, ivRight, switchEdited, tvPinchHint, tvShowRawImage);
    }
    // Converts the failing ID to a name of the form package:id/entry, such as package:id/ivLeft,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
