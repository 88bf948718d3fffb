/*
 * Gives typed access to the nine views of the dialog_subcat_detection layout under a
 * ConstraintLayout root: two AppCompatButtons, a nested ConstraintLayout clTitle, an ImageView, a
 * RecyclerView rvSubcatType and four TextViews. inflate builds the tree from the layout and passes
 * the root to bind. bind resolves the ids in a fixed order, from btnCancel to tvVehicleType, and
 * builds an instance only when all nine are found; otherwise a NullPointerException names the
 * first id that was missing. The private constructor just stores the references, so every public
 * field of an instance is non-null.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogSubcatDetectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of bind's cast, the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final RecyclerView rvSubcatType;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSelection;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvVehicleType;

  private DialogSubcatDetectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivPreviewIcon,
      @NonNull RecyclerView rvSubcatType, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSelection, @NonNull TextView tvSubHeading,
      @NonNull TextView tvVehicleType) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clTitle = clTitle;
    this.ivPreviewIcon = ivPreviewIcon;
    this.rvSubcatType = rvSubcatType;
    this.tvMainHeading = tvMainHeading;
    this.tvSelection = tvSelection;
    this.tvSubHeading = tvSubHeading;
    this.tvVehicleType = tvVehicleType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubcatDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubcatDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the layout root, which bind needs; attaching is
    // then done by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_subcat_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubcatDetectionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the break leaves the missing one in it; with btnCancel
    // through rvSubcatType found and tvMainHeading absent, the message names tvMainHeading and the
    // last three views are not searched.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.rvSubcatType;
      RecyclerView rvSubcatType = ViewBindings.findChildViewById(rootView, id);
      if (rvSubcatType == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvSelection;
      TextView tvSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvSelection == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvVehicleType;
      TextView tvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleType == null) {
        break missingId;
      }

      // Only reached after nine successful lookups; a root of another type fails the cast with
      // ClassCastException.
      return new DialogSubcatDetectionBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          clTitle, ivPreviewIcon, rvSubcatType, tvMainHeading, tvSelection, tvSubHeading,
          tvVehicleType);
    }
    // getResourceName renders the id as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
