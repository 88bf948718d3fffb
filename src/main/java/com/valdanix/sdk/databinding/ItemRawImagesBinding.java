/*
 * Inflates or wraps the item_raw_images layout and exposes its rounded image view ivRaw and text
 * view tvTagName as final fields, failing in bind if either is absent.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemRawImagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView ivRaw;

  public final TextView tvTagName;

  private ItemRawImagesBinding(final ConstraintLayout rootView,
      final RoundedImageView ivRaw, final TextView tvTagName) {
    this.rootView = rootView;
    this.ivRaw = ivRaw;
    this.tvTagName = tvTagName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * for the caller to place.
   */
  public static ItemRawImagesBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRawImagesBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_raw_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRawImagesBinding bind(final View rootView) {
    int id;
    // id tracks the lookup in progress; when ivRaw is present but tvTagName is not, the break
    // leaves id at R.id.tvTagName and the message names that view.
    missingId: {
      id = R.id.ivRaw;
      final RoundedImageView ivRaw = ViewBindings.findChildViewById(rootView, id);
      if (ivRaw == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      final TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemRawImagesBinding((ConstraintLayout) rootView, ivRaw, tvTagName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
