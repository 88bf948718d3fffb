/*
 * Inflates or wraps the item_raw_edited_image layout and exposes a CheckBox and two rounded image
 * views, plus the root under a second name, as final fields. bind looks each child up and throws
 * naming the first missing one.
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

public final class ItemRawEditedImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox cbImage;

  /**
   * Same object as rootView; the root ConstraintLayout fills this role, so there are not two
   * layouts.
   */
  public final ConstraintLayout clMain;

  public final RoundedImageView ivEditedImage;

  public final RoundedImageView ivRawImage;

  private ItemRawEditedImageBinding(final ConstraintLayout rootView,
      final CheckBox cbImage, final ConstraintLayout clMain,
      final RoundedImageView ivEditedImage, final RoundedImageView ivRawImage) {
    this.rootView = rootView;
    this.cbImage = cbImage;
    this.clMain = clMain;
    this.ivEditedImage = ivEditedImage;
    this.ivRawImage = ivRawImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRawEditedImageBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRawEditedImageBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so bind receives the layout root itself; addView does the
    // attaching when requested.
    final View root = inflater.inflate(R.layout.item_raw_edited_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRawEditedImageBinding bind(final View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the failing view's id, e.g.
    // R.id.ivRawImage when only that image is missing.
    missingId: {
      id = R.id.cbImage;
      final CheckBox cbImage = ViewBindings.findChildViewById(rootView, id);
      if (cbImage == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so clMain can never be the reported missing
      // view; a root of another type fails here with ClassCastException before ivEditedImage is
      // checked.
      final ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivEditedImage;
      final RoundedImageView ivEditedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEditedImage == null) {
        break missingId;
      }

      id = R.id.ivRawImage;
      final RoundedImageView ivRawImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRawImage == null) {
        break missingId;
      }

      return new ItemRawEditedImageBinding((ConstraintLayout) rootView, cbImage, clMain,
          ivEditedImage, ivRawImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
