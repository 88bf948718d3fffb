/*
 * Inflates item_interior_360_image and binds its one required child, a RoundedImageView with ID
 * ivImage, under a ConstraintLayout root.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemInterior360ImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView ivImage;

  private ItemInterior360ImageBinding(ConstraintLayout rootView, RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root is created without container layout
   * params.
   */
  public static ItemInterior360ImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemInterior360ImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interior_360_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemInterior360ImageBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With a single lookup, the block returns the binding if ivImage is found. Otherwise it falls
    // through with id set to R.id.ivImage, whose resource name goes into the thrown message.
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the lookup succeeds, so a root of another
      // type throws ClassCastException here.
      return new ItemInterior360ImageBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
