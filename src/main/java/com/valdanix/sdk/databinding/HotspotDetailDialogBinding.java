/*
 * Inflates the hotspot detail dialog layout and holds final references to its root
 * ConstraintLayout and twenty-two child views, so callers can reach them without repeated lookups.
 * Both inflate overloads end in bind, and bind is the only path to the private constructor. bind
 * looks up each child by id in a fixed order. It either passes every view to the constructor or
 * throws a NullPointerException naming the first id it could not find. Once built, an instance
 * holds the same views and keeps no other state.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class HotspotDetailDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it with the view it was given, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ConstraintLayout clAddImage;

  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final ConstraintLayout clHotspotType;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imgDeleteHotspot;

  /**
   * Typed as RoundedImageView, so the layout element with id imgHotspot must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView imgHotspot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDamageTagIcon;

  @NonNull
  public final ImageView ivFeatureIcon;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llDamageTag;

  @NonNull
  public final LinearLayout llFeatureTag;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvDamageTag;

  @NonNull
  public final TextView tvDescriptionWarning;

  @NonNull
  public final TextView tvFeatureTag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTagsHeading;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so any widget carrying the id view satisfies bind.
   */
  @NonNull
  public final View view;

  private HotspotDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAdd, @NonNull AppCompatButton btnCancel,
      @NonNull ConstraintLayout clAddImage, @NonNull LinearLayout clButton,
      @NonNull ConstraintLayout clHotspotType, @NonNull FlexboxLayout flexboxLayout,
      @NonNull ImageView imgDeleteHotspot, @NonNull RoundedImageView imgHotspot,
      @NonNull ImageView ivBack, @NonNull ImageView ivDamageTagIcon,
      @NonNull ImageView ivFeatureIcon, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llDamageTag, @NonNull LinearLayout llFeatureTag,
      @NonNull TextView tvAddImage, @NonNull TextView tvDamageTag,
      @NonNull TextView tvDescriptionWarning, @NonNull TextView tvFeatureTag,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTagsHeading, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.clAddImage = clAddImage;
    this.clButton = clButton;
    this.clHotspotType = clHotspotType;
    this.flexboxLayout = flexboxLayout;
    this.imgDeleteHotspot = imgDeleteHotspot;
    this.imgHotspot = imgHotspot;
    this.ivBack = ivBack;
    this.ivDamageTagIcon = ivDamageTagIcon;
    this.ivFeatureIcon = ivFeatureIcon;
    this.llAddImage = llAddImage;
    this.llDamageTag = llDamageTag;
    this.llFeatureTag = llFeatureTag;
    this.tvAddImage = tvAddImage;
    this.tvDamageTag = tvDamageTag;
    this.tvDescriptionWarning = tvDescriptionWarning;
    this.tvFeatureTag = tvFeatureTag;
    this.tvSubTitle = tvSubTitle;
    this.tvTagsHeading = tvTagsHeading;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast
   * to use it as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until the caller adds the view to a container.
   */
  @NonNull
  public static HotspotDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotspotDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so bind gets the
    // layout's own root rather than the parent that an attaching inflate would return; a non-null
    // parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.hotspot_detail_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException after all lookups succeed; a child found under the right id but of another
   * widget class fails with ClassCastException at its assignment, not with the missing-view
   * exception.
   */
  @NonNull
  public static HotspotDetailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Example: if btnAdd is found and btnCancel is not, the block exits at the second check with
    // id equal to R.id.btnCancel, and none of the later views are searched.
    missingId: {
      id = R.id.btnAdd;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches.
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clAddImage;
      ConstraintLayout clAddImage = ViewBindings.findChildViewById(rootView, id);
      if (clAddImage == null) {
        break missingId;
      }

      id = R.id.clButton;
      LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clHotspotType;
      ConstraintLayout clHotspotType = ViewBindings.findChildViewById(rootView, id);
      if (clHotspotType == null) {
        break missingId;
      }

      id = R.id.flexboxLayout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imgDeleteHotspot;
      ImageView imgDeleteHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteHotspot == null) {
        break missingId;
      }

      id = R.id.imgHotspot;
      RoundedImageView imgHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imgHotspot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDamageTagIcon;
      ImageView ivDamageTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageTagIcon == null) {
        break missingId;
      }

      id = R.id.ivFeatureIcon;
      ImageView ivFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llDamageTag;
      LinearLayout llDamageTag = ViewBindings.findChildViewById(rootView, id);
      if (llDamageTag == null) {
        break missingId;
      }

      id = R.id.llFeatureTag;
      LinearLayout llFeatureTag = ViewBindings.findChildViewById(rootView, id);
      if (llFeatureTag == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvDamageTag;
      TextView tvDamageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTag == null) {
        break missingId;
      }

      id = R.id.tvDescriptionWarning;
      TextView tvDescriptionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionWarning == null) {
        break missingId;
      }

      id = R.id.tvFeatureTag;
      TextView tvFeatureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTag == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTagsHeading;
      TextView tvTagsHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsHeading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views.
      return new HotspotDetailDialogBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
          clAddImage, clButton, clHotspotType, flexboxLayout, imgDeleteHotspot, imgHotspot, ivBack,
          ivDamageTagIcon, ivFeatureIcon, llAddImage, llDamageTag, llFeatureTag, tvAddImage,
          tvDamageTag, tvDescriptionWarning, tvFeatureTag, tvSubTitle, tvTagsHeading, tvTitle,
          view);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/btnCancel and identifies the missing view by name rather than by its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
