/*
 * Binds the item_interior_overlay layout to typed fields: a frame, a rounded thumbnail and an
 * angle label under a ConstraintLayout root. The two inflate overloads create the tree, attach it
 * to the parent only when asked, and pass it to bind. bind resolves each child by id in a fixed
 * order and returns a holder whose fields are all final. On the first missing id, it throws a
 * NullPointerException whose message names that id. ItemInteriorOverlaysBinding and
 * ItemMisOverlaysBinding have the same fields but inflate different layouts.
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

public final class ItemInteriorOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAngleName;

  private ItemInteriorOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOverlay, @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvAngleName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteriorOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view stays detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteriorOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root comes back. The parent, if any, only provides
    // layout params, and the explicit add follows.
    View root = inflater.inflate(R.layout.item_interior_overlay, parent, false);
    // Setting attachToParent to true with a null parent fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteriorOverlayBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // The checks run in the order flOverlay, ivThumbnail, tvAngleName. With ivThumbnail and
    // tvAngleName both missing, the error names ivThumbnail.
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

      // The root cast throws a ClassCastException for any root that is not a ConstraintLayout.
      return new ItemInteriorOverlayBinding((ConstraintLayout) rootView, flOverlay, ivThumbnail,
          tvAngleName);
    }
    // The name has the form package:id/entry, so the error shows the readable id and not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
