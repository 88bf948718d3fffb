/*
 * Gives typed access to the two required children of the item_interior_hotspot_focus layout: a
 * rounded image and a name label. Each inflate overload builds the tree without attaching it
 * through the inflater, optionally adds it to the parent, and then delegates to bind. bind looks
 * up both children in order and casts the root to ConstraintLayout. It returns a holder whose
 * fields are all final, or throws a NullPointerException that names the first id it could not
 * find.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemInteriorHotspotFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivInteriorFocusShoot;

  @NonNull
  public final TextView tvInteriorHotspotName;

  private ItemInteriorHotspotFocusBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivInteriorFocusShoot,
      @NonNull TextView tvInteriorHotspotName) {
    this.rootView = rootView;
    this.ivInteriorFocusShoot = ivInteriorFocusShoot;
    this.tvInteriorHotspotName = tvInteriorHotspotName;
  }

  /**
   * The return type is narrowed to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteriorHotspotFocusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteriorHotspotFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Any parent only
    // shapes its layout params, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.item_interior_hotspot_focus, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteriorHotspotFocusBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // ivInteriorFocusShoot is checked before tvInteriorHotspotName. If both are absent, only the
    // image id appears in the error.
    missingId: {
      id = R.id.ivInteriorFocusShoot;
      RoundedImageView ivInteriorFocusShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivInteriorFocusShoot == null) {
        break missingId;
      }

      id = R.id.tvInteriorHotspotName;
      TextView tvInteriorHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorHotspotName == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this throws a ClassCastException, and that happens
      // only after both children were found.
      return new ItemInteriorHotspotFocusBinding((ConstraintLayout) rootView, ivInteriorFocusShoot,
          tvInteriorHotspotName);
    }
    // The message carries the full resource name, in the form package:id/entry, rather than the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
