/*
 * Exposes the frame, rounded thumbnail and angle label of the item_interior_overlays layout as
 * final fields. inflate creates the tree, adds it to the parent only on request, and hands the
 * root to bind. bind finds the three children in a fixed order, casts the root to
 * ConstraintLayout, and builds the holder. A missing child makes bind throw a NullPointerException
 * carrying that child's resource name. This class has the same fields as the bindings for
 * item_interior_overlay and item_mis_overlays and differs from them only in the layout it
 * inflates.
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

public final class ItemInteriorOverlaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAngleName;

  private ItemInteriorOverlaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOverlay, @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvAngleName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
  }

  /**
   * The return type is narrowed to ConstraintLayout, which is the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteriorOverlaysBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteriorOverlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. A given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_interior_overlays, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteriorOverlaysBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // The first id that fails is the one reported. For example, a layout missing only tvAngleName
    // passes the first two checks and is reported as missing tvAngleName.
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

      // If the root is not a ConstraintLayout, this throws a ClassCastException even when all
      // three children were found.
      return new ItemInteriorOverlaysBinding((ConstraintLayout) rootView, flOverlay, ivThumbnail,
          tvAngleName);
    }
    // getResourceName returns package:type/entry, which turns the stored id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
