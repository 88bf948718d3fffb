/*
 * Binds the dialog_interior_hint layout: two AppCompatButton actions, five LinearLayout rows and
 * five TextViews, with a ConstraintLayout as root. The inflate overloads create the view tree and
 * pass its root to bind. bind looks up the twelve required IDs in declaration order and calls the
 * private constructor only when none is missing. The result is all-or-nothing: the first missing
 * ID in that order is reported in a NullPointerException, and no binding object exists for that
 * root.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * getRoot returns the same ConstraintLayout that bind received, so showing getRoot shows the whole
 * dialog layout.
 */
public final class DialogInteriorHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btShootNow;

  @NonNull
  public final AppCompatButton btSkip;

  @NonNull
  public final LinearLayout llDashboard;

  @NonNull
  public final LinearLayout llDoor;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final LinearLayout llInteriorParts;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvDoorPanels;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSkuNameDialog;

  /**
   * Plain field assignment with no checks; the non-null guarantee comes entirely from bind calling
   * it only after every lookup succeeds.
   */
  private DialogInteriorHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btShootNow, @NonNull AppCompatButton btSkip,
      @NonNull LinearLayout llDashboard, @NonNull LinearLayout llDoor,
      @NonNull LinearLayout llFloor, @NonNull LinearLayout llInteriorParts,
      @NonNull LinearLayout llSeat, @NonNull TextView tvDashboard, @NonNull TextView tvDoorPanels,
      @NonNull TextView tvFloor, @NonNull TextView tvSeat, @NonNull TextView tvSkuNameDialog) {
    this.rootView = rootView;
    this.btShootNow = btShootNow;
    this.btSkip = btSkip;
    this.llDashboard = llDashboard;
    this.llDoor = llDoor;
    this.llFloor = llFloor;
    this.llInteriorParts = llInteriorParts;
    this.llSeat = llSeat;
    this.tvDashboard = tvDashboard;
    this.tvDoorPanels = tvDoorPanels;
    this.tvFloor = tvFloor;
    this.tvSeat = tvSeat;
    this.tvSkuNameDialog = tvSkuNameDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, which leaves the root unattached and without parent-derived
   * layout params.
   */
  @NonNull
  public static DialogInteriorHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInteriorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The explicit addView below is the single
    // place where attachment happens, and it throws if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.dialog_interior_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInteriorHintBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step first records the ID in id, then looks it up, so after any break id identifies
    // exactly the view that was not found. Example: if llFloor is absent, the earlier five views
    // resolve, id becomes R.id.llFloor, and the break skips the remaining six lookups.
    missingId: {
      id = R.id.btShootNow;
      // If a view with this ID exists but is not an AppCompatButton, the generic lookup fails with
      // ClassCastException at this assignment instead of returning null.
      AppCompatButton btShootNow = ViewBindings.findChildViewById(rootView, id);
      if (btShootNow == null) {
        break missingId;
      }

      id = R.id.btSkip;
      AppCompatButton btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.llDashboard;
      LinearLayout llDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llDashboard == null) {
        break missingId;
      }

      id = R.id.llDoor;
      LinearLayout llDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoor == null) {
        break missingId;
      }

      id = R.id.llFloor;
      LinearLayout llFloor = ViewBindings.findChildViewById(rootView, id);
      if (llFloor == null) {
        break missingId;
      }

      id = R.id.llInteriorParts;
      LinearLayout llInteriorParts = ViewBindings.findChildViewById(rootView, id);
      if (llInteriorParts == null) {
        break missingId;
      }

      id = R.id.llSeat;
      LinearLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      TextView tvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvDoorPanels;
      TextView tvDoorPanels = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorPanels == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSkuNameDialog;
      TextView tvSkuNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNameDialog == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null. rootView must be a ConstraintLayout or
      // this cast throws.
      return new DialogInteriorHintBinding((ConstraintLayout) rootView, btShootNow, btSkip,
          llDashboard, llDoor, llFloor, llInteriorParts, llSeat, tvDashboard, tvDoorPanels, tvFloor,
          tvSeat, tvSkuNameDialog);
    }
    // getResourceName maps the numeric ID to a "package:id/entry" string, so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
