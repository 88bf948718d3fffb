/*
 * Inflates or wraps the item_swipeable_overlays layout and holds its ConstraintLayout root with
 * two image views. One of them is a RoundedImageView. bind looks up imgOverlays and then
 * ivCapturedImageInterior, and builds the holder only if both exist. A missing view stops binding
 * with a NullPointerException that names its ID.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemSwipeableOverlaysBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only after both children
   * are found.
   */
  private final ConstraintLayout rootView;

  
  public final ImageView imgOverlays;

  
  public final RoundedImageView ivCapturedImageInterior;

  private ItemSwipeableOverlaysBinding(ConstraintLayout rootView, ImageView imgOverlays,
      RoundedImageView ivCapturedImageInterior) {
    this.rootView = rootView;
this.imgOverlays = imgOverlays;
this.ivCapturedImageInterior = ivCapturedImageInterior;
}

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemSwipeableOverlaysBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemSwipeableOverlaysBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false here means parent gives only layout params. Attaching is done by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_swipeable_overlays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemSwipeableOverlaysBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // id is assigned before each lookup, so if imgOverlays resolves but ivCapturedImageInterior
    // does not, the message names ivCapturedImageInterior.
    missingId: {
      id = R.id.imgOverlays;
      ImageView imgOverlays = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlays == null) {
        break missingId;
      }

      id = R.id.ivCapturedImageInterior;
      // The view under this ID must be a RoundedImageView, as the generic result is cast on
      // assignment.
      RoundedImageView ivCapturedImageInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImageInterior == null) {
        break missingId;
      }

      return new ItemSwipeableOverlaysBinding((ConstraintLayout) rootView, imgOverlays,
          ivCapturedImageInterior);
    }
    // getResourceName turns the failed int id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
