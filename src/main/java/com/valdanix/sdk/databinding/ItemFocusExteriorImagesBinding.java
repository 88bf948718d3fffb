/*
 * Inflates the item_focus_exterior_images layout and binds three views under its ConstraintLayout
 * root: a FrameLayout overlay, a RoundedImageView thumbnail and a TextView label. Both inflate
 * overloads end in bind. bind looks up the children by ID and either returns a binding holding all
 * of them or throws.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemFocusExteriorImagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flOverlay;

  public final RoundedImageView ivThumbnail;

  public final TextView tvAngleName;

  private ItemFocusExteriorImagesBinding(ConstraintLayout rootView, FrameLayout flOverlay,
      RoundedImageView ivThumbnail, TextView tvAngleName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFocusExteriorImagesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFocusExteriorImagesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus_exterior_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFocusExteriorImagesBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a view is absent the break leaves id naming
    // that view. For example, with ivThumbnail missing, flOverlay is found, the break fires at
    // ivThumbnail and tvAngleName is never searched.
    missingId: {
      id = R.id.flOverlay;
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvAngleName;
      TextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found. A root of the wrong
      // type therefore surfaces as a ClassCastException here, not as a missing-ID error.
      return new ItemFocusExteriorImagesBinding((ConstraintLayout) rootView, flOverlay, ivThumbnail,
          tvAngleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
