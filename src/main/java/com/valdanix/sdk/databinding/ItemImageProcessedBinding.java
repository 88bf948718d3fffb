/*
 * Inflates item_image_processed and binds a CheckBox and a rounded image under a ConstraintLayout
 * root. bind looks up cbImage, then ivImage, and returns a binding only when both are found.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemImageProcessedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbImage;

  public final RoundedImageView ivImage;

  private ItemImageProcessedBinding(ConstraintLayout rootView, CheckBox cbImage,
      RoundedImageView ivImage) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.ivImage = ivImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemImageProcessedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation passes parent with attachToRoot false, so the parent's layout params apply without
   * attaching. The attachToParent branch then adds the view, which needs a non-null parent.
   */
  public static ItemImageProcessedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_processed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemImageProcessedBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // If cbImage is missing, the break happens with id equal to R.id.cbImage and ivImage is not
    // searched. If only ivImage is missing, id has already advanced to R.id.ivImage.
    missingId: {
      id = R.id.cbImage;
      CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new ItemImageProcessedBinding((ConstraintLayout) rootView, cbImage, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
