/*
 * Gives typed access to the frame, rounded thumbnail and angle label of the item_mis_overlays
 * layout. Both inflate overloads build the tree without letting the inflater attach it, add it to
 * the parent when asked, and pass the root to bind. bind checks the three children in order and
 * casts the root to ConstraintLayout. It returns a holder whose fields are all final, or throws a
 * NullPointerException for the first missing id. Its fields match those of the two interior
 * overlay bindings, but it inflates item_mis_overlays.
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

public final class ItemMisOverlaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAngleName;

  private ItemMisOverlaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOverlay, @NonNull RoundedImageView ivThumbnail,
      @NonNull TextView tvAngleName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
  }

  /**
   * The return type is narrowed to ConstraintLayout, the same type bind requires of the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMisOverlaysBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMisOverlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A given parent only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_mis_overlays, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMisOverlaysBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // flOverlay is checked first, so a layout lacking every child is reported as missing
    // flOverlay.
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

      // For a root that is not a ConstraintLayout, the cast throws a ClassCastException instead of
      // the NullPointerException used for missing children.
      return new ItemMisOverlaysBinding((ConstraintLayout) rootView, flOverlay, ivThumbnail,
          tvAngleName);
    }
    // getResourceName returns a name of the form package:id/entry, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
