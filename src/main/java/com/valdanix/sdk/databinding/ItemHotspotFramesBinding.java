/*
 * Binds the item_hotspot_frames layout: a ConstraintLayout root, a FrameLayout and an ImageView
 * overlay, and two TextViews. bind looks up four ids and reuses the root itself as llMain, so
 * rootView and llMain always refer to the same object. The first absent id stops bind and is
 * reported in a NullPointerException.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemHotspotFramesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * Holds the root object itself, giving public field access to the view that getRoot also
   * returns.
   */
  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ItemHotspotFramesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOverlay, @NonNull ImageView ivOverlay,
      @NonNull ConstraintLayout llMain, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivOverlay = ivOverlay;
    this.llMain = llMain;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotspotFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotspotFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hotspot_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotspotFramesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.flOverlay;
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      // llMain is taken from the root, not looked up, so no id check is made for it and it can
      // never be the reported missing view. This cast runs before the tvCount lookup, so a root of
      // another type throws ClassCastException even if tvCount or tvName are also absent.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the cast for llMain already
      // succeeded.
      return new ItemHotspotFramesBinding((ConstraintLayout) rootView, flOverlay, ivOverlay, llMain,
          tvCount, tvName);
    }
    // Only flOverlay, ivOverlay, tvCount or tvName can be named here, whichever absent one comes
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
