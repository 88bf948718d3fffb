/*
 * Binds the item_raw_edited_image layout: a checkbox, two rounded images, a menu icon and its
 * ConstraintLayout root. The root also serves as the clMain field. inflate builds the layout and
 * passes its root to bind. bind finds the four children by ID and returns the holder, or throws
 * naming the first absent child.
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

public final class ItemRawEditedImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbImage;

  /**
   * clMain and getRoot return the same object, because bind fills this field by casting the root
   * instead of by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RoundedImageView ivEditedImage;

  @NonNull
  public final ImageView ivImageMenu;

  @NonNull
  public final RoundedImageView ivRawImage;

  private ItemRawEditedImageBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbImage,
      @NonNull ConstraintLayout clMain, @NonNull RoundedImageView ivEditedImage,
      @NonNull ImageView ivImageMenu, @NonNull RoundedImageView ivRawImage) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.clMain = clMain;
    this.ivEditedImage = ivEditedImage;
    this.ivImageMenu = ivImageMenu;
    this.ivRawImage = ivRawImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRawEditedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRawEditedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching happens afterwards, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_raw_edited_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRawEditedImageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error can name the missing view.
    int id;
    // Each break skips to the throw, with id holding the ID whose lookup just failed.
    missingId: {
      id = R.id.cbImage;
      CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root's own ID cannot be looked up.
      // The cast reuses the root instead. id is not reassigned here and still holds R.id.cbImage,
      // but the next line overwrites it before any further break can occur.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivEditedImage;
      RoundedImageView ivEditedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditedImage == null) {
        break missingId;
      }

      id = R.id.ivImageMenu;
      ImageView ivImageMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivImageMenu == null) {
        break missingId;
      }

      id = R.id.ivRawImage;
      RoundedImageView ivRawImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRawImage == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as clMain. A non-ConstraintLayout root already
      // fails at the earlier cast.
      return new ItemRawEditedImageBinding((ConstraintLayout) rootView, cbImage, clMain,
          ivEditedImage, ivImageMenu, ivRawImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
