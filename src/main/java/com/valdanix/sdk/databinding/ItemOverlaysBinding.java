/*
 * Inflates or wraps the item_overlays layout and hands its views out as typed final fields. Both
 * inflate overloads end in bind, which looks up each required child in a fixed order and either
 * builds the binding or throws naming the first absent view.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemOverlaysBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flOverlay;

  public final ImageView ivOverlay;

  /**
   * Same object as rootView: the root LinearLayout itself, not a child of it.
   */
  public final LinearLayout llSubCategories;

  public final TextView tvName;

  private ItemOverlaysBinding(final LinearLayout rootView,
      final FrameLayout flOverlay, final ImageView ivOverlay,
      final LinearLayout llSubCategories, final TextView tvName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivOverlay = ivOverlay;
    this.llSubCategories = llSubCategories;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOverlaysBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOverlaysBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflates detached and attaches below, so bind always gets the layout's own root rather than
    // the parent; parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_overlays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOverlaysBinding bind(final View rootView) {
    int id;
    // id always holds the last id tried, so a break reports the exact missing view; if ivOverlay
    // is absent, the message names R.id.ivOverlay.
    missingId: {
      id = R.id.flOverlay;
      final FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      final ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so it can never be the view reported missing; a
      // root that is not a LinearLayout fails here with ClassCastException.
      final LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemOverlaysBinding((LinearLayout) rootView, flOverlay, ivOverlay,
          llSubCategories, tvName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
