/*
 * Inflates item_hotspot_angles and binds a rounded front image and a recommendation label under a
 * ConstraintLayout root. The root is also exposed as clMain, so getRoot and clMain return the same
 * object.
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

public final class ItemHotspotAnglesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  public final RoundedImageView ivFront;

  public final TextView tvRecommended;

  private ItemHotspotAnglesBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      RoundedImageView ivFront, TextView tvRecommended) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivFront = ivFront;
    this.tvRecommended = tvRecommended;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHotspotAnglesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHotspotAnglesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hotspot_angles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHotspotAnglesBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // clMain is the root itself, taken by cast rather than by lookup. Because this cast runs
      // before any search, a root of another type throws ClassCastException before a missing child
      // could be reported.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups run ivFront, then tvRecommended. If ivFront is absent, the break leaves id as
      // R.id.ivFront and tvRecommended is not searched.
      id = R.id.ivFront;
      RoundedImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      return new ItemHotspotAnglesBinding((ConstraintLayout) rootView, clMain, ivFront,
          tvRecommended);
    }
    // getResourceName turns the saved integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
