/*
 * Binds the R.layout.fragment_hotspot_sections view tree to typed fields: buttons, image views,
 * text views, two scroll views, three RecyclerViews, several layout containers and a
 * TapFocusExposure view. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing tree to bind. In both cases bind looks up every required id in a fixed order
 * and stops at the first absent one with a NullPointerException that names it. Only a tree that
 * holds all of these views, with a ConstraintLayout at the top, yields an instance, and its fields
 * then stay fixed for its lifetime.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;
import com.valdanix.sdk.hotspots.data.TapFocusExposure;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null once built, since bind returns only after each lookup has succeeded.
 */
public final class FragmentHotspotSectionsBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  private final ConstraintLayout rootView;

  /**
   * Held as an AppCompatButton, so the layout must use that class or a subclass for this id.
   */
  public final AppCompatButton btnSave;

  public final ImageView cameraCaptureButton;

  public final ConstraintLayout clButton;

  public final ConstraintLayout clCapture;

  public final ConstraintLayout clZoomTooltip;

  public final FrameLayout flBlackTransparentLayer;

  public final FrameLayout flInteriorThumbnail;

  /**
   * Declared with the TapFocusExposure type from the hotspots data package. The view carrying this
   * id in the layout must be that class or a subclass; a plain FrameLayout there would make bind
   * throw ClassCastException.
   */
  public final TapFocusExposure flTapToFocus;

  public final FrameLayout flZoomTooltip;

  public final TextView halfZoom;

  public final ImageView imgOverlay;

  public final ImageView imgZoomTooltip;

  public final LinearLayout indicatorLayout;

  public final ImageView ivBack;

  public final ImageView ivBackInterior;

  public final ImageView ivBackgroundSelection;

  public final ImageView ivInstructionCamera;

  public final ImageView ivInstructions;

  /**
   * This is a RoundedImageView, not a plain ImageView. The lookup in bind casts to this type, so
   * the layout must use that class for this id.
   */
  public final RoundedImageView ivInteriorThumbnail;

  public final ImageView ivNumberPlateSelection;

  /**
   * Typed as ConstraintLayout despite its prefix, as is llOverlays. Code that casts either one to
   * LinearLayout would fail at run time.
   */
  public final ConstraintLayout llCapture;

  public final LinearLayout llInstruction;

  public final ConstraintLayout llOverlays;

  public final LinearLayout llReshootButton;

  public final LinearLayout llZoom;

  public final TextView oneZoom;

  /**
   * The binding sets no adapter or layout manager on this or the other two RecyclerViews; callers
   * must do so before any rows appear.
   */
  public final RecyclerView rvOverlays;

  public final RecyclerView rvSection;

  public final RecyclerView rvSwipeableOverlays;

  /**
   * HorizontalScrollView and ScrollView each accept only one direct child. Views added at run time
   * must therefore go inside that child, not into the scroll view itself.
   */
  public final HorizontalScrollView scrollViewIndicator;

  public final ScrollView svInterior;

  public final TextView tvAngleName;

  public final TextView tvInteriorSubTittle;

  public final TextView tvInteriorTittle;

  public final TextView tvMandatory;

  public final TextView tvReshoot;

  public final TextView tvReshootInstruction;

  public final TextView tvSkuName;

  public final TextView tvVideoShootInstruction;

  public final TextView txtNoOfAngles;

  public final TextView txtZoomTooltip;

  /**
   * Parameter order must match the argument list in bind. Many parameters share a type, such as
   * the TextViews and ImageViews, so swapping two still compiles but points fields at the wrong
   * views.
   */
  private FragmentHotspotSectionsBinding(ConstraintLayout rootView,
      AppCompatButton btnSave, ImageView cameraCaptureButton,
      ConstraintLayout clButton, ConstraintLayout clCapture,
      ConstraintLayout clZoomTooltip, FrameLayout flBlackTransparentLayer,
      FrameLayout flInteriorThumbnail, TapFocusExposure flTapToFocus,
      FrameLayout flZoomTooltip, TextView halfZoom,
      ImageView imgOverlay, ImageView imgZoomTooltip,
      LinearLayout indicatorLayout, ImageView ivBack,
      ImageView ivBackInterior, ImageView ivBackgroundSelection,
      ImageView ivInstructionCamera, ImageView ivInstructions,
      RoundedImageView ivInteriorThumbnail, ImageView ivNumberPlateSelection,
      ConstraintLayout llCapture, LinearLayout llInstruction,
      ConstraintLayout llOverlays, LinearLayout llReshootButton,
      LinearLayout llZoom, TextView oneZoom, RecyclerView rvOverlays,
      RecyclerView rvSection, RecyclerView rvSwipeableOverlays,
      HorizontalScrollView scrollViewIndicator, ScrollView svInterior,
      TextView tvAngleName, TextView tvInteriorSubTittle,
      TextView tvInteriorTittle, TextView tvMandatory,
      TextView tvReshoot, TextView tvReshootInstruction,
      TextView tvSkuName, TextView tvVideoShootInstruction,
      TextView txtNoOfAngles, TextView txtZoomTooltip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cameraCaptureButton = cameraCaptureButton;
    this.clButton = clButton;
    this.clCapture = clCapture;
    this.clZoomTooltip = clZoomTooltip;
    this.flBlackTransparentLayer = flBlackTransparentLayer;
    this.flInteriorThumbnail = flInteriorThumbnail;
    this.flTapToFocus = flTapToFocus;
    this.flZoomTooltip = flZoomTooltip;
    this.halfZoom = halfZoom;
    this.imgOverlay = imgOverlay;
    this.imgZoomTooltip = imgZoomTooltip;
    this.indicatorLayout = indicatorLayout;
    this.ivBack = ivBack;
    this.ivBackInterior = ivBackInterior;
    this.ivBackgroundSelection = ivBackgroundSelection;
    this.ivInstructionCamera = ivInstructionCamera;
    this.ivInstructions = ivInstructions;
    this.ivInteriorThumbnail = ivInteriorThumbnail;
    this.ivNumberPlateSelection = ivNumberPlateSelection;
    this.llCapture = llCapture;
    this.llInstruction = llInstruction;
    this.llOverlays = llOverlays;
    this.llReshootButton = llReshootButton;
    this.llZoom = llZoom;
    this.oneZoom = oneZoom;
    this.rvOverlays = rvOverlays;
    this.rvSection = rvSection;
    this.rvSwipeableOverlays = rvSwipeableOverlays;
    this.scrollViewIndicator = scrollViewIndicator;
    this.svInterior = svInterior;
    this.tvAngleName = tvAngleName;
    this.tvInteriorSubTittle = tvInteriorSubTittle;
    this.tvInteriorTittle = tvInteriorTittle;
    this.tvMandatory = tvMandatory;
    this.tvReshoot = tvReshoot;
    this.tvReshootInstruction = tvReshootInstruction;
    this.tvSkuName = tvSkuName;
    this.tvVideoShootInstruction = tvVideoShootInstruction;
    this.txtNoOfAngles = txtNoOfAngles;
    this.txtZoomTooltip = txtZoomTooltip;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get the ConstraintLayout
   * without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHotspotSectionsBinding inflate(LayoutInflater inflater) {
    // No parent means the inflater has nothing to build layout params from. The width, height and
    // margins set on the layout's top element are dropped until the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentHotspotSectionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's top view. With true, the inflater would return
    // parent instead, and bind would search under and cast the wrong view. A non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_hotspot_sections, parent, false);
    // When attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose ids match, not only one from inflate; one example is a view that a
   * fragment has already inflated. Each found view is cast to its variable's type, so an id that
   * is present with the wrong class throws ClassCastException instead of the missing-view error.
   */
  public static FragmentHotspotSectionsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, and id is reassigned before each one. If btnSave and
      // cameraCaptureButton are found but clButton is not, the block is left with id equal to
      // R.id.clButton. The message then names clButton, even if later views are also absent.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cameraCaptureButton;
      ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clCapture;
      ConstraintLayout clCapture = ViewBindings.findChildViewById(rootView, id);
      if (clCapture == null) {
        break missingId;
      }

      id = R.id.clZoomTooltip;
      ConstraintLayout clZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (clZoomTooltip == null) {
        break missingId;
      }

      id = R.id.flBlackTransparentLayer;
      FrameLayout flBlackTransparentLayer = ViewBindings.findChildViewById(rootView, id);
      if (flBlackTransparentLayer == null) {
        break missingId;
      }

      id = R.id.flInteriorThumbnail;
      FrameLayout flInteriorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flInteriorThumbnail == null) {
        break missingId;
      }

      // Here the cast target is TapFocusExposure, so this is the step that fails if the layout
      // declares another class for this id.
      id = R.id.flTapToFocus;
      TapFocusExposure flTapToFocus = ViewBindings.findChildViewById(rootView, id);
      if (flTapToFocus == null) {
        break missingId;
      }

      id = R.id.flZoomTooltip;
      FrameLayout flZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (flZoomTooltip == null) {
        break missingId;
      }

      id = R.id.halfZoom;
      TextView halfZoom = ViewBindings.findChildViewById(rootView, id);
      if (halfZoom == null) {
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

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackInterior;
      ImageView ivBackInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivBackInterior == null) {
        break missingId;
      }

      id = R.id.ivBackgroundSelection;
      ImageView ivBackgroundSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundSelection == null) {
        break missingId;
      }

      id = R.id.ivInstructionCamera;
      ImageView ivInstructionCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructionCamera == null) {
        break missingId;
      }

      id = R.id.ivInstructions;
      ImageView ivInstructions = ViewBindings.findChildViewById(rootView, id);
      if (ivInstructions == null) {
        break missingId;
      }

      id = R.id.ivInteriorThumbnail;
      // Cast to RoundedImageView; an ordinary ImageView with this id passes the null check but not
      // this assignment.
      RoundedImageView ivInteriorThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivInteriorThumbnail == null) {
        break missingId;
      }

      id = R.id.ivNumberPlateSelection;
      ImageView ivNumberPlateSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberPlateSelection == null) {
        break missingId;
      }

      id = R.id.llCapture;
      ConstraintLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.llInstruction;
      LinearLayout llInstruction = ViewBindings.findChildViewById(rootView, id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.llOverlays;
      ConstraintLayout llOverlays = ViewBindings.findChildViewById(rootView, id);
      if (llOverlays == null) {
        break missingId;
      }

      id = R.id.llReshootButton;
      LinearLayout llReshootButton = ViewBindings.findChildViewById(rootView, id);
      if (llReshootButton == null) {
        break missingId;
      }

      id = R.id.llZoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.oneZoom;
      TextView oneZoom = ViewBindings.findChildViewById(rootView, id);
      if (oneZoom == null) {
        break missingId;
      }

      // The three RecyclerViews are looked up one after another. A missing rvSection is reported
      // only if rvOverlays was found, because the first null ends the block.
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

      id = R.id.rvSwipeableOverlays;
      RecyclerView rvSwipeableOverlays = ViewBindings.findChildViewById(rootView, id);
      if (rvSwipeableOverlays == null) {
        break missingId;
      }

      // As in every step, only the id and class matter, not where the view sits. The search covers
      // the descendants of rootView at any depth below it.
      id = R.id.scrollViewIndicator;
      HorizontalScrollView scrollViewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewIndicator == null) {
        break missingId;
      }

      id = R.id.svInterior;
      ScrollView svInterior = ViewBindings.findChildViewById(rootView, id);
      if (svInterior == null) {
        break missingId;
      }

      id = R.id.tvAngleName;
      TextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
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

      id = R.id.tvReshoot;
      TextView tvReshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvReshoot == null) {
        break missingId;
      }

      id = R.id.tvReshootInstruction;
      TextView tvReshootInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootInstruction == null) {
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

      // This is the last check: getting past it means the view for every field exists and has the
      // expected type.
      id = R.id.txtZoomTooltip;
      TextView txtZoomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (txtZoomTooltip == null) {
        break missingId;
      }

      // The top view must itself be a ConstraintLayout; any other root class throws
      // ClassCastException here, even after every child was found.
      return new FragmentHotspotSectionsBinding((ConstraintLayout) rootView, btnSave,
          cameraCaptureButton, clButton, clCapture, clZoomTooltip, flBlackTransparentLayer,
          flInteriorThumbnail, flTapToFocus, flZoomTooltip, halfZoom, imgOverlay, imgZoomTooltip,
          indicatorLayout, ivBack, ivBackInterior, ivBackgroundSelection, ivInstructionCamera,
          ivInstructions, ivInteriorThumbnail, ivNumberPlateSelection, llCapture, llInstruction,
          llOverlays, llReshootButton, llZoom, oneZoom, rvOverlays, rvSection, rvSwipeableOverlays,
          scrollViewIndicator, svInterior, tvAngleName, tvInteriorSubTittle, tvInteriorTittle,
          tvMandatory, tvReshoot, tvReshootInstruction, tvSkuName, tvVideoShootInstruction,
          txtNoOfAngles, txtZoomTooltip);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
