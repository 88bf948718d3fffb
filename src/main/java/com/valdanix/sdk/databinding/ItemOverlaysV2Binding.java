/*
 * Inflates or wraps the item_overlays_v2 layout, whose root is a ConstraintLayout, and hands its
 * five child views out as typed final fields. The inflate overloads both end in bind, which
 * requires every child to be present and throws naming the first one it cannot find.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemOverlaysV2Binding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type rather than plain
   * View.
   */
  private final ConstraintLayout rootView;

  public final ImageView btnCamera;

  public final FrameLayout flOverlay;

  public final RoundedImageView ivThumbnail;

  public final TextView tvAngleName;

  public final TextView tvMandatorytxt;

  private ItemOverlaysV2Binding(final ConstraintLayout rootView,
      final ImageView btnCamera, final FrameLayout flOverlay,
      final RoundedImageView ivThumbnail, final TextView tvAngleName,
      final TextView tvMandatorytxt) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
    this.tvMandatorytxt = tvMandatorytxt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's XML layout parameters are not resolved against any
   * container.
   */
  public static ItemOverlaysV2Binding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOverlaysV2Binding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root itself; attaching is done by
    // addView, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_overlays_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOverlaysV2Binding bind(final View rootView) {
    int id;
    // Lookups run in field order: btnCamera, flOverlay, ivThumbnail, tvAngleName, tvMandatorytxt.
    // If two are missing, only the first in this order is reported, because id is left at that
    // view's value when the block is left.
    missingId: {
      id = R.id.btnCamera;
      final ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.flOverlay;
      final FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      final RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tvAngleName;
      final TextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
        break missingId;
      }

      id = R.id.tvMandatorytxt;
      final TextView tvMandatorytxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatorytxt == null) {
        break missingId;
      }

      return new ItemOverlaysV2Binding((ConstraintLayout) rootView, btnCamera, flOverlay,
          ivThumbnail, tvAngleName, tvMandatorytxt);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message ends in the resource name,
    // such as one ending in id/btnCamera.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
