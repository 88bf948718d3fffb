/*
 * Binds the item_vehicle_type layout: an image and a text view found by ID, plus the root itself
 * exposed a second time as llVehicleType. Both inflate overloads create the views and defer to
 * bind. bind returns an instance only when both children exist, otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemVehicleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVehicleType;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of searching the
   * children.
   */
  @NonNull
  public final ConstraintLayout llVehicleType;

  @NonNull
  public final TextView tvVehicleType;

  private ItemVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVehicleType, @NonNull ConstraintLayout llVehicleType,
      @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.ivVehicleType = ivVehicleType;
    this.llVehicleType = llVehicleType;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added by addView on the
    // next lines, which makes it a child of parent before bind runs.
    View root = inflater.inflate(R.layout.item_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivVehicleType;
      ImageView ivVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicleType == null) {
        break missingId;
      }

      // No lookup or null check is needed because this view is the root. A root of another type
      // fails this cast with ClassCastException rather than the missing-view error.
      ConstraintLayout llVehicleType = (ConstraintLayout) rootView;

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      return new ItemVehicleTypeBinding((ConstraintLayout) rootView, ivVehicleType, llVehicleType,
          tvVehicleType);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message, for
    // example one ending in id/tvVehicleType when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
