/*
 * Binds the views of the fragment_overlays_v2 layout to typed, final fields so callers can reach
 * each child without doing their own lookups. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up every required child by id and hands them, together with the
 * root cast to FrameLayout, to the private constructor. If any child is missing, bind throws
 * rather than returning a partly filled binding, so every field of a returned instance is
 * non-null. The object holds no other state, and its fields are set once and never change.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * The class is final and its constructor is private, so instances come only from bind, either
 * directly or through inflate.
 */
public final class FragmentOverlaysV2Binding implements ViewBinding {
  /**
   * This is the root of the inflated layout, kept private and exposed through getRoot. bind casts
   * it to FrameLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clCapture;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clModeFlip;

  @NonNull
  public final ConstraintLayout clSwipe;

  @NonNull
  public final ConstraintLayout clZoomTooltip;

  /**
   * This field is typed ConstraintLayout, while the other fl fields are FrameLayout. The element
   * in the layout must match this declared type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout flMain;

  @NonNull
  public final FrameLayout flThumbnail;

  @NonNull
  public final FrameLayout flZoomTooltip;

  @NonNull
  public final ImageView imgOverlay;

  @NonNull
  public final ImageView imgZoomTooltip;

  /**
   * This field is typed LinearLayout, unlike the ImageView fields around it, so ImageView methods
   * such as setImageResource are not available on it without a cast.
   */
  @NonNull
  public final LinearLayout ivArrow;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivBackgroundSelection;

  @NonNull
  public final ImageView ivCameraMode;

  @NonNull
  public final ImageView ivEndShoot;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivNumberPlateSelection;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVideoMode;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llOverlays;

  @NonNull
  public final RecyclerView rvOverlays;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final TextView tvAngleName;

  @NonNull
  public final TextView tvMandatory;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvVideoShootInstruction;

  @NonNull
  public final TextView txtNoOfAngles;

  @NonNull
  public final TextView txtZoomTooltip;

  /**
   * Only bind calls this, and only after checking every argument for null, so the constructor
   * stores the views without checks of its own.
   */
  private FragmentOverlaysV2Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCapture, @NonNull ConstraintLayout clImage,
      @NonNull ConstraintLayout clModeFlip, @NonNull ConstraintLayout clSwipe,
      @NonNull ConstraintLayout clZoomTooltip, @NonNull ConstraintLayout flMain,
      @NonNull FrameLayout flThumbnail, @NonNull FrameLayout flZoomTooltip,
      @NonNull ImageView imgOverlay, @NonNull ImageView imgZoomTooltip,
      @NonNull LinearLayout ivArrow, @NonNull ImageView ivBackBtn,
      @NonNull ImageView ivBackgroundSelection, @NonNull ImageView ivCameraMode,
      @NonNull ImageView ivEndShoot, @NonNull ImageView ivInstructions,
      @NonNull ImageView ivNumberPlateSelection, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivVideoMode, @NonNull LinearLayout llInstruction,
      @NonNull LinearLayout llOverlays, @NonNull RecyclerView rvOverlays,
      @NonNull RecyclerView rvSection, @NonNull TextView tvAngleName,
      @NonNull TextView tvMandatory, @NonNull TextView tvSkuName,
      @NonNull TextView tvVideoShootInstruction, @NonNull TextView txtNoOfAngles,
      @NonNull TextView txtZoomTooltip) {
    this.rootView = rootView;
    this.clCapture = clCapture;
    this.clImage = clImage;
    this.clModeFlip = clModeFlip;
    this.clSwipe = clSwipe;
    this.clZoomTooltip = clZoomTooltip;
    this.flMain = flMain;
    this.flThumbnail = flThumbnail;
    this.flZoomTooltip = flZoomTooltip;
    this.imgOverlay = imgOverlay;
    this.imgZoomTooltip = imgZoomTooltip;
    this.ivArrow = ivArrow;
    this.ivBackBtn = ivBackBtn;
    this.ivBackgroundSelection = ivBackgroundSelection;
    this.ivCameraMode = ivCameraMode;
    this.ivEndShoot = ivEndShoot;
    this.ivInstructions = ivInstructions;
    this.ivNumberPlateSelection = ivNumberPlateSelection;
    this.ivThumbnail = ivThumbnail;
    this.ivVideoMode = ivVideoMode;
    this.llInstruction = llInstruction;
    this.llOverlays = llOverlays;
    this.rvOverlays = rvOverlays;
    this.rvSection = rvSection;
    this.tvAngleName = tvAngleName;
    this.tvMandatory = tvMandatory;
    this.tvSkuName = tvSkuName;
    this.tvVideoShootInstruction = tvVideoShootInstruction;
    this.txtNoOfAngles = txtNoOfAngles;
    this.txtZoomTooltip = txtZoomTooltip;
  }

  /**
   * Returns the view that bind received, already narrowed to FrameLayout by the cast there,
   * although the ViewBinding interface only promises a View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentOverlaysV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverlaysV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params for the
    // root and the view is not added yet.
    View root = inflater.inflate(R.layout.fragment_overlays_v2, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups walk the same view tree whether or not the root
    // was attached.
    return bind(root);
  }

  /**
   * Looks up each child in declaration order and returns a full binding, or throws
   * NullPointerException naming the first id not found. For example, if clCapture is present but
   * clImage is not, id still holds R.id.clImage when the break leaves the block, and the message
   * names that resource.
   */
  @NonNull
  public static FragmentOverlaysV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // This is a labeled block: the success path returns from inside it, so leaving it by break is
    // the only way to reach the throw below.
    missingId: {
      // id is assigned before each lookup so that, whenever a break happens, it names the view
      // that was just searched for.
      id = R.id.clCapture;
      // findChildViewById searches the root's children and returns null when none has the id, and
      // the result is cast to the declared local type.
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clModeFlip;
      ConstraintLayout clModeFlip = ViewBindings.findChildViewById(rootView, id);
      if (clModeFlip == null) {
        break missingId;
      }

      id = R.id.clSwipe;
      ConstraintLayout clSwipe = ViewBindings.findChildViewById(rootView, id);
      if (clSwipe == null) {
        break missingId;
      }

      id = R.id.clZoomTooltip;
      ConstraintLayout clZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clZoomTooltip == null) {
        break missingId;
      }

      id = R.id.flMain;
      ConstraintLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.flThumbnail;
      FrameLayout flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.flZoomTooltip;
      FrameLayout flZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (flZoomTooltip == null) {
        break missingId;
      }

      id = R.id.imgOverlay;
      ImageView imgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imgOverlay == null) {
        break missingId;
      }

      id = R.id.imgZoomTooltip;
      ImageView imgZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgZoomTooltip == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      LinearLayout ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivBackgroundSelection;
      ImageView ivBackgroundSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundSelection == null) {
        break missingId;
      }

      id = R.id.ivCameraMode;
      ImageView ivCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraMode == null) {
        break missingId;
      }

      id = R.id.ivEndShoot;
      ImageView ivEndShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivEndShoot == null) {
        break missingId;
      }

      id = R.id.ivInstructions;
      ImageView ivInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructions == null) {
        break missingId;
      }

      id = R.id.ivNumberPlateSelection;
      ImageView ivNumberPlateSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberPlateSelection == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ivVideoMode;
      ImageView ivVideoMode = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoMode == null) {
        break missingId;
      }

      id = R.id.llInstruction;
      LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.llOverlays;
      LinearLayout llOverlays = ViewBindings.findChildViewById(rootView, id);
      if (llOverlays == null) {
        break missingId;
      }

      id = R.id.rvOverlays;
      RecyclerView rvOverlays = ViewBindings.findChildViewById(rootView, id);
      if (rvOverlays == null) {
        break missingId;
      }

      id = R.id.rvSection;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.tvAngleName;
      TextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
        break missingId;
      }

      id = R.id.tvMandatory;
      TextView tvMandatory = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatory == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvVideoShootInstruction;
      TextView tvVideoShootInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoShootInstruction == null) {
        break missingId;
      }

      id = R.id.txtNoOfAngles;
      TextView txtNoOfAngles = ViewBindings.findChildViewById(rootView, id);
      if (txtNoOfAngles == null) {
        break missingId;
      }

      id = R.id.txtZoomTooltip;
      TextView txtZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (txtZoomTooltip == null) {
        break missingId;
      }

      // The root is cast only here, after all the lookups have succeeded, so a missing child is
      // reported before a root of the wrong type.
      return new FragmentOverlaysV2Binding((FrameLayout) rootView, clCapture, clImage, clModeFlip,
          clSwipe, clZoomTooltip, flMain, flThumbnail, flZoomTooltip, imgOverlay, imgZoomTooltip,
          ivArrow, ivBackBtn, ivBackgroundSelection, ivCameraMode, ivEndShoot, ivInstructions,
          ivNumberPlateSelection, ivThumbnail, ivVideoMode, llInstruction, llOverlays, rvOverlays,
          rvSection, tvAngleName, tvMandatory, tvSkuName, tvVideoShootInstruction, txtNoOfAngles,
          txtZoomTooltip);
    }
    // getResourceName turns the numeric id into its package:type/entry name to make the message
    // readable, and it throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
