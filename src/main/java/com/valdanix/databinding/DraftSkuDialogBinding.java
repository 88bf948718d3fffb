/*
 * Binds the draft_sku_dialog layout: two buttons, images, several text labels, two linear
 * containers and two plain views. inflate builds the tree and passes the root to bind; bind finds
 * twenty-three children by id in a fixed order. clBackground is not looked up: the root view
 * itself fills that field. When all lookups succeed, bind passes twenty-four views plus the root
 * to the private constructor. If any lookup fails, bind throws NullPointerException naming the
 * first missing id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class DraftSkuDialogBinding implements ViewBinding {
  /**
   * rootView is returned by getRoot. clBackground holds the same object, since bind passes the
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnStartShoot;

  /**
   * This field is the root view cast to ConstraintLayout, not a child found by id, so it is never
   * missing and never named in the error.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clSku;

  @NonNull
  public final FrameLayout cvImage;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field's type comes from the roundedimageview library, so the layout must declare that
   * exact view class at this id.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivShootType;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOngoing;

  @NonNull
  public final LinearLayout llProductType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvShootType;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * view and view2 are plain View fields bound to the ids view and view2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * The order of the parameters must match the call at the end of bind. Many of them are TextView,
   * so a swapped pair would compile but bind the wrong labels.
   */
  private DraftSkuDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnStartShoot,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clSku,
      @NonNull FrameLayout cvImage, @NonNull ImageView ivClose, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivShootType, @NonNull ImageView ivStatus, @NonNull LinearLayout llOngoing,
      @NonNull LinearLayout llProductType, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvHeading, @NonNull TextView tvImageCount, @NonNull TextView tvImages,
      @NonNull TextView tvProject, @NonNull TextView tvShootType, @NonNull TextView tvSource,
      @NonNull TextView tvSourceName, @NonNull TextView tvStatus, @NonNull TextView tvSubTitle,
      @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStartShoot = btnStartShoot;
    this.clBackground = clBackground;
    this.clSku = clSku;
    this.cvImage = cvImage;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivShootType = ivShootType;
    this.ivStatus = ivStatus;
    this.llOngoing = llOngoing;
    this.llProductType = llProductType;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvHeading = tvHeading;
    this.tvImageCount = tvImageCount;
    this.tvImages = tvImages;
    this.tvProject = tvProject;
    this.tvShootType = tvShootType;
    this.tvSource = tvSource;
    this.tvSourceName = tvSourceName;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftSkuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftSkuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.draft_sku_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftSkuDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Every lookup sets id first, so a break leaves id at the view that failed. For example, if
    // ivClose and view2 are both missing, only ivClose is reported, because the search stops
    // there.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStartShoot;
      AppCompatButton btnStartShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShoot == null) {
        break missingId;
      }

      // The cast runs after the two button lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before clSku is looked up. No id is assigned, so this step
      // can never trigger the missing-view error.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.clSku;
      ConstraintLayout clSku = ViewBindings.findChildViewById(rootView, id);
      if (clSku == null) {
        break missingId;
      }

      id = R.id.cvImage;
      FrameLayout cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivShootType;
      ImageView ivShootType = ViewBindings.findChildViewById(rootView, id);
      if (ivShootType == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llOngoing == null) {
        break missingId;
      }

      id = R.id.llProductType;
      LinearLayout llProductType = ViewBindings.findChildViewById(rootView, id);
      if (llProductType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvShootType;
      TextView tvShootType = ViewBindings.findChildViewById(rootView, id);
      if (tvShootType == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is passed twice: as rootView through a second cast, and as clBackground from the
      // earlier cast.
      return new DraftSkuDialogBinding((ConstraintLayout) rootView, btnCancel, btnStartShoot,
          clBackground, clSku, cvImage, ivClose, ivImage, ivShootType, ivStatus, llOngoing,
          llProductType, tvDate, tvDateTitle, tvHeading, tvImageCount, tvImages, tvProject,
          tvShootType, tvSource, tvSourceName, tvStatus, tvSubTitle, view, view2);
    }
    // getResourceName gives the package:type/entry form. For example, a missing tvDate yields
    // "Missing required view with ID: com.valdanix:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
