/*
 * Binds the item_video_catalog_exterior layout: a ConstraintLayout root with six required
 * children. These are a camera ImageView, an overlay FrameLayout, a RoundedImageView thumbnail and
 * three TextViews. The inflate overloads create the tree and defer to bind. bind checks the
 * children in field order; the first absent one stops the search and is named in a
 * NullPointerException. All fields are final and set once in the private constructor.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemVideoCatalogExteriorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final FrameLayout flOverlay;

  /**
   * Typed as RoundedImageView, so the layout element with this ID must be that class or a
   * subclass. The generic result of findChildViewById is cast on assignment, and any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivThumbnail;

  @NonNull
  public final TextView tvAngleName;

  @NonNull
  public final TextView tvMandatorytxt;

  @NonNull
  public final TextView txtShootWarning;

  private ItemVideoCatalogExteriorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCamera, @NonNull FrameLayout flOverlay,
      @NonNull RoundedImageView ivThumbnail, @NonNull TextView tvAngleName,
      @NonNull TextView tvMandatorytxt, @NonNull TextView txtShootWarning) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.flOverlay = flOverlay;
    this.ivThumbnail = ivThumbnail;
    this.tvAngleName = tvAngleName;
    this.tvMandatorytxt = tvMandatorytxt;
    this.txtShootWarning = txtShootWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCatalogExteriorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCatalogExteriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; with attachToParent true, addView makes the root the
    // last child of parent before the lookups run.
    View root = inflater.inflate(R.layout.item_video_catalog_exterior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCatalogExteriorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so when several children are absent only the first is
      // reported. For example, with btnCamera and flOverlay both missing, the message names
      // btnCamera.
      id = R.id.btnCamera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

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

      id = R.id.tvMandatorytxt;
      TextView tvMandatorytxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatorytxt == null) {
        break missingId;
      }

      id = R.id.txtShootWarning;
      TextView txtShootWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtShootWarning == null) {
        break missingId;
      }

      return new ItemVideoCatalogExteriorBinding((ConstraintLayout) rootView, btnCamera, flOverlay,
          ivThumbnail, tvAngleName, tvMandatorytxt, txtShootWarning);
    }
    // Runs only after a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
