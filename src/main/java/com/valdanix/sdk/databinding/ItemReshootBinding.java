/*
 * Inflates or wraps the item_reshoot layout and exposes a FrameLayout, an ImageView and a
 * TextView, with the root LinearLayout also exposed as llSubCategories. bind checks the three
 * children in order and throws naming the first one absent.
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

public final class ItemReshootBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flOverlay;

  public final ImageView ivOverlay;

  /**
   * Aliases rootView; both fields point at the one root LinearLayout.
   */
  public final LinearLayout llSubCategories;

  public final TextView tvName;

  private ItemReshootBinding(final LinearLayout rootView,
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

  public static ItemReshootBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemReshootBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Not attached during inflation so the returned view is the layout root, which bind casts;
    // with attachToParent true, parent must be non-null for addView.
    final View root = inflater.inflate(R.layout.item_reshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemReshootBinding bind(final View rootView) {
    int id;
    // Each step sets id before searching, so leaving the block early reports the view being
    // searched, e.g. R.id.flOverlay if it is the first one missing.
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

      // Uses the root directly, so this field is never checked for presence and a root of another
      // type throws ClassCastException here.
      final LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReshootBinding((LinearLayout) rootView, flOverlay, ivOverlay, llSubCategories,
          tvName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
