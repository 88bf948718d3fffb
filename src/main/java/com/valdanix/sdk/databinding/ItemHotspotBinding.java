/*
 * Inflates item_hotspot and binds four corner tag images under a ConstraintLayout root, which is
 * also exposed as clMain. bind casts the root first. It then searches the tags in the order
 * bottom-left, bottom-right, top-left, top-right, and throws on the first one missing.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemHotspotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by ID lookup.
   */
  public final ConstraintLayout clMain;

  public final ImageView ivTagBottomLeft;

  public final ImageView ivTagBottomRight;

  public final ImageView ivTagTopLeft;

  public final ImageView ivTagTopRight;

  private ItemHotspotBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      ImageView ivTagBottomLeft, ImageView ivTagBottomRight, ImageView ivTagTopLeft,
      ImageView ivTagTopRight) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivTagBottomLeft = ivTagBottomLeft;
    this.ivTagBottomRight = ivTagBottomRight;
    this.ivTagTopLeft = ivTagTopLeft;
    this.ivTagTopRight = ivTagTopRight;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHotspotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHotspotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHotspotBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Casting here, before the lookups, means a root that is not a ConstraintLayout fails with
      // ClassCastException even when all four tags exist.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivTagBottomLeft;
      ImageView ivTagBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBottomLeft == null) {
        break missingId;
      }

      id = R.id.ivTagBottomRight;
      ImageView ivTagBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBottomRight == null) {
        break missingId;
      }

      // id is overwritten before each search, so it names the most recent lookup. For example,
      // with only ivTagTopLeft missing, the first two lookups succeed and id becomes
      // R.id.ivTagTopLeft. The break then fires and ivTagTopRight is never searched.
      id = R.id.ivTagTopLeft;
      ImageView ivTagTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTopLeft == null) {
        break missingId;
      }

      id = R.id.ivTagTopRight;
      ImageView ivTagTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagTopRight == null) {
        break missingId;
      }

      return new ItemHotspotBinding((ConstraintLayout) rootView, clMain, ivTagBottomLeft,
          ivTagBottomRight, ivTagTopLeft, ivTagTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
