/*
 * Wraps item_exterior_overlays, a ConstraintLayout root with an overlay FrameLayout, a rounded
 * thumbnail and an angle-name text. bind resolves the three children in a fixed order and builds
 * the binding only when all are present; otherwise it throws naming the first id not found, and
 * both inflate overloads go through it.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemExteriorOverlaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAngleName;

  private ItemExteriorOverlaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOverlay, @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvAngleName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExteriorOverlaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExteriorOverlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params without attaching; attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_exterior_overlays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExteriorOverlaysBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.flOverlay;
      // First in the lookup order, so a layout missing every child reports flOverlay.
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      RoundedImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Searched only if flOverlay and ivThumbnail were both found; if ivThumbnail was missing, id
      // still names it and this line never runs.
      id = R.id.tvAngleName;
      TextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so missing children are reported before any wrong
      // root type.
      return new ItemExteriorOverlaysBinding((ConstraintLayout) rootView, flOverlay, ivThumbnail,
          tvAngleName);
    }
    // getResourceName expands the id of the failed lookup into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
