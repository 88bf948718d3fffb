/*
 * Gives typed, final references to the root and eleven child views of the
 * additional360_view_dialog layout, so callers reach its buttons, images, list and labels without
 * their own id lookups. Both inflate overloads lead to the three-argument one, which inflates the
 * layout and passes its root to bind. Bind looks up each required child in a fixed order. It
 * either builds the binding from all of them or throws on the first one it cannot find. Once
 * built, the fields never change, and each points into the same view tree that getRoot returns.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class Additional360ViewDialogBinding implements ViewBinding {
  /**
   * Top of the inflated tree; unlike the child fields it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBackInterior;

  @NonNull
  public final RoundedImageView roundedImageView1;

  @NonNull
  public final RoundedImageView roundedImageView2;

  @NonNull
  public final RoundedImageView roundedImageView3;

  @NonNull
  public final RecyclerView rvInterior360;

  @NonNull
  public final TextView tvInteriorSubTittle;

  @NonNull
  public final TextView tvInteriorTittle;

  @NonNull
  public final TextView tvMandatory;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so each field is
   * non-null for the life of the binding.
   */
  private Additional360ViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBackInterior,
      @NonNull RoundedImageView roundedImageView1, @NonNull RoundedImageView roundedImageView2,
      @NonNull RoundedImageView roundedImageView3, @NonNull RecyclerView rvInterior360,
      @NonNull TextView tvInteriorSubTittle, @NonNull TextView tvInteriorTittle,
      @NonNull TextView tvMandatory) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clRoot = clRoot;
    this.ivBackInterior = ivBackInterior;
    this.roundedImageView1 = roundedImageView1;
    this.roundedImageView2 = roundedImageView2;
    this.roundedImageView3 = roundedImageView3;
    this.rvInterior360 = rvInterior360;
    this.tvInteriorSubTittle = tvInteriorSubTittle;
    this.tvInteriorTittle = tvInteriorTittle;
    this.tvMandatory = tvMandatory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params from the XML get no container to resolve against
   * until a caller adds the view somewhere.
   */
  @NonNull
  public static Additional360ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Additional360ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when attachToParent is true, so LayoutInflater returns the
    // inflated root itself rather than the parent. When a parent is given, it still supplies
    // layout params for that root.
    View root = inflater.inflate(R.layout.additional360_view_dialog, parent, false);
    // A caller passing true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere. rootView must be a ConstraintLayout, or the cast in
   * the return throws ClassCastException after all the lookups succeed.
   */
  @NonNull
  public static Additional360ViewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding that view's id. For
    // example, if btnCancel is found but btnSave is not, id is left equal to R.id.btnSave and the
    // remaining nine lookups are skipped.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivBackInterior;
      ImageView ivBackInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivBackInterior == null) {
        break missingId;
      }

      id = R.id.roundedImageView1;
      RoundedImageView roundedImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView1 == null) {
        break missingId;
      }

      id = R.id.roundedImageView2;
      RoundedImageView roundedImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView2 == null) {
        break missingId;
      }

      id = R.id.roundedImageView3;
      RoundedImageView roundedImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView3 == null) {
        break missingId;
      }

      id = R.id.rvInterior360;
      RecyclerView rvInterior360 = ViewBindings.findChildViewById(rootView, id);
      if (rvInterior360 == null) {
        break missingId;
      }

      id = R.id.tvInteriorSubTittle;
      TextView tvInteriorSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorSubTittle == null) {
        break missingId;
      }

      id = R.id.tvInteriorTittle;
      TextView tvInteriorTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorTittle == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      return new Additional360ViewDialogBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          clRoot, ivBackInterior, roundedImageView1, roundedImageView2, roundedImageView3,
          rvInterior360, tvInteriorSubTittle, tvInteriorTittle, tvMandatory);
    }
    // getResourceName turns the int id into the resource's full name for the message. Throwing
    // here means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
