/*
 * Inflates or wraps the item_preview layout and exposes its seven children, among them a Lottie
 * animation view and two rounded image views, as typed final fields. Callers reach bind through
 * either inflate overload or call it on an existing view; it checks every child and either returns
 * a complete binding or throws, so no child field of a returned binding is null.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemPreviewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot with its concrete type.
   */
  private final ConstraintLayout rootView;

  public final LottieAnimationView animationImageState;

  public final RoundedImageView ivPreviewInputImage;

  public final RoundedImageView ivPreviewProcessedImage;

  public final LinearLayout llImageState;

  public final LinearLayout llViewOriginal;

  public final TextView tvImageStatus;

  public final TextView tvViewOriginal;

  private ItemPreviewBinding(final ConstraintLayout rootView,
      final LottieAnimationView animationImageState,
      final RoundedImageView ivPreviewInputImage,
      final RoundedImageView ivPreviewProcessedImage,
      final LinearLayout llImageState, final LinearLayout llViewOriginal,
      final TextView tvImageStatus, final TextView tvViewOriginal) {
    this.rootView = rootView;
    this.animationImageState = animationImageState;
    this.ivPreviewInputImage = ivPreviewInputImage;
    this.ivPreviewProcessedImage = ivPreviewProcessedImage;
    this.llImageState = llImageState;
    this.llViewOriginal = llViewOriginal;
    this.tvImageStatus = tvImageStatus;
    this.tvViewOriginal = tvViewOriginal;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller places the returned root
   * itself.
   */
  public static ItemPreviewBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPreviewBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent; passing the
    // parent still lets its layout parameters be applied.
    final View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPreviewBinding bind(final View rootView) {
    int id;
    // Seven lookups run in declaration order, each writing id first, so when the block is left
    // early id names the first missing child; if both llImageState and tvImageStatus are absent,
    // only llImageState is reported.
    missingId: {
      id = R.id.animationImageState;
      // findChildViewById searches below rootView, so a view whose id sits on the root itself
      // would not be found here.
      final LottieAnimationView animationImageState = ViewBindings.findChildViewById(rootView, id);
      if (animationImageState == null) {
        break missingId;
      }

      id = R.id.ivPreviewInputImage;
      final RoundedImageView ivPreviewInputImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewInputImage == null) {
        break missingId;
      }

      id = R.id.ivPreviewProcessedImage;
      final RoundedImageView ivPreviewProcessedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewProcessedImage == null) {
        break missingId;
      }

      id = R.id.llImageState;
      final LinearLayout llImageState = ViewBindings.findChildViewById(rootView, id);
      if (llImageState == null) {
        break missingId;
      }

      id = R.id.llViewOriginal;
      final LinearLayout llViewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (llViewOriginal == null) {
        break missingId;
      }

      id = R.id.tvImageStatus;
      final TextView tvImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvImageStatus == null) {
        break missingId;
      }

      id = R.id.tvViewOriginal;
      final TextView tvViewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvViewOriginal == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPreviewBinding((ConstraintLayout) rootView, animationImageState,
          ivPreviewInputImage, ivPreviewProcessedImage, llImageState, llViewOriginal,
          tvImageStatus, tvViewOriginal);
    }
    // The numeric id is turned into its resource name so the exception message says which view the
    // layout lacks.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
