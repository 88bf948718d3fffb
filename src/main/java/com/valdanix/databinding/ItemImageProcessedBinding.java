/*
 * Holds the checkbox, rounded image and menu icon of one inflated item_image_processed layout.
 * inflate builds the tree and calls bind, which looks up the three children in field order. It
 * builds the binding only when all three are present, and otherwise throws with the missing ID.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class ItemImageProcessedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbImage;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivImageMenu;

  private ItemImageProcessedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbImage, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivImageMenu) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.ivImage = ivImage;
    this.ivImageMenu = ivImageMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageProcessedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageProcessedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps root as the layout's own root; the parent only lends layout params,
    // and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_image_processed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageProcessedBinding bind(@NonNull View rootView) {
    int id;
    // With cbImage present but ivImage absent, the block exits with id set to R.id.ivImage, and
    // ivImageMenu is never searched.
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

      id = R.id.ivImageMenu;
      ImageView ivImageMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMenu == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens last, only after all three lookups succeed.
      return new ItemImageProcessedBinding((ConstraintLayout) rootView, cbImage, ivImage,
          ivImageMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
