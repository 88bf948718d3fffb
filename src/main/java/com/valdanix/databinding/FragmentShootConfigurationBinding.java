/*
 * Wraps one inflated fragment_shoot_configuration view tree and exposes each required child view
 * as a typed, non-null public field. There are two ways in. inflate builds the tree from the
 * layout and hands its root to bind. bind can also be called directly on an existing root, where
 * it looks up every child id in a fixed order and either builds the binding or throws naming the
 * first id it could not find. Because the constructor is private and only bind calls it, every
 * instance has all of its fields filled.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

/**
 * Instances are immutable holders. Every field is final and set once in the constructor, so views
 * replaced in the hierarchy later are not reflected here.
 */
public final class FragmentShootConfigurationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * instead of the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so only the View API is available without a cast. The separately
   * listed shimmerBackground field is the one typed as ShimmerFrameLayout.
   */
  @NonNull
  public final View backgroundShimmer;

  @NonNull
  public final AppCompatButton btSelectNumberPlate;

  @NonNull
  public final MaterialButton btnStartShoot;

  @NonNull
  public final ConstraintLayout clAngles;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNoPlates;

  @NonNull
  public final ConstraintLayout clNumberPlateBottomCard;

  @NonNull
  public final ConstraintLayout clProjectName;

  @NonNull
  public final ConstraintLayout clSelectBackgroundType;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final CardView cvSelectBackgroundType;

  @NonNull
  public final TextInputEditText etSkuName;

  /**
   * A Guideline is a ConstraintLayout helper view. It is still looked up and null-checked like
   * every other field, so the layout must give it this id.
   */
  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final ImageView ivBackGif;

  @NonNull
  public final ImageView ivCloseNo;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final RoundedImageView ivSelectedNumberPlate;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llBackgroundTabContainer;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llNoPlateButtonSurface;

  @NonNull
  public final LinearLayout llProjectNameBorder;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvAngles;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvNumberPlate;

  @NonNull
  public final RecyclerView rvSelect360Type;

  @NonNull
  public final RecyclerView rvVehicleType;

  @NonNull
  public final ShimmerFrameLayout shimmerBackground;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final TextView tvAngles;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvChangeNumberPlate;

  @NonNull
  public final TextView tvConfigHeading;

  @NonNull
  public final TextView tvLowCreditWarning;

  @NonNull
  public final TextView tvNumberPlate;

  @NonNull
  public final TextView tvNumberPlateTitle;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final TextView tvSelect360Type;

  @NonNull
  public final TextView tvSubCatType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewGuideline;

  @NonNull
  public final TextView tvWarning;

  /**
   * Typed as plain View because its id is simply "view". Callers needing a subtype must cast it
   * themselves.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewFirstStack;

  @NonNull
  public final View viewSecondStack;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * the many TextViews and ConstraintLayouts. Swapping two positional arguments here or in bind's
   * call would still compile but wire the wrong views to the fields.
   */
  private FragmentShootConfigurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundShimmer, @NonNull AppCompatButton btSelectNumberPlate,
      @NonNull MaterialButton btnStartShoot, @NonNull ConstraintLayout clAngles,
      @NonNull ConstraintLayout clBackground, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clNoPlates, @NonNull ConstraintLayout clNumberPlateBottomCard,
      @NonNull ConstraintLayout clProjectName, @NonNull ConstraintLayout clSelectBackgroundType,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout clType,
      @NonNull CardView cvSelectBackgroundType, @NonNull TextInputEditText etSkuName,
      @NonNull Guideline guidelineContent, @NonNull ImageView ivBackGif, @NonNull ImageView ivCloseNo,
      @NonNull ImageView ivScanner, @NonNull RoundedImageView ivSelectedNumberPlate,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout llBackgroundTabContainer,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llNoPlateButtonSurface,
      @NonNull LinearLayout llProjectNameBorder, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvAngles, @NonNull RecyclerView rvBackground,
      @NonNull RecyclerView rvNumberPlate, @NonNull RecyclerView rvSelect360Type,
      @NonNull RecyclerView rvVehicleType, @NonNull ShimmerFrameLayout shimmerBackground,
      @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tvAngles,
      @NonNull TextView tvBackground, @NonNull TextView tvChangeNumberPlate,
      @NonNull TextView tvConfigHeading, @NonNull TextView tvLowCreditWarning,
      @NonNull TextView tvNumberPlate, @NonNull TextView tvNumberPlateTitle,
      @NonNull TextView tvProjectNameTitle, @NonNull TextView tvSelect360Type,
      @NonNull TextView tvSubCatType, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvViewGuideline, @NonNull TextView tvWarning, @NonNull View view,
      @NonNull View viewFirstStack, @NonNull View viewSecondStack) {
    this.rootView = rootView;
    this.backgroundShimmer = backgroundShimmer;
    this.btSelectNumberPlate = btSelectNumberPlate;
    this.btnStartShoot = btnStartShoot;
    this.clAngles = clAngles;
    this.clBackground = clBackground;
    this.clMain = clMain;
    this.clNoPlates = clNoPlates;
    this.clNumberPlateBottomCard = clNumberPlateBottomCard;
    this.clProjectName = clProjectName;
    this.clSelectBackgroundType = clSelectBackgroundType;
    this.clToolbar = clToolbar;
    this.clType = clType;
    this.cvSelectBackgroundType = cvSelectBackgroundType;
    this.etSkuName = etSkuName;
    this.guidelineContent = guidelineContent;
    this.ivBackGif = ivBackGif;
    this.ivCloseNo = ivCloseNo;
    this.ivScanner = ivScanner;
    this.ivSelectedNumberPlate = ivSelectedNumberPlate;
    this.ivThumbnail = ivThumbnail;
    this.llBackgroundTabContainer = llBackgroundTabContainer;
    this.llButtons = llButtons;
    this.llNoPlateButtonSurface = llNoPlateButtonSurface;
    this.llProjectNameBorder = llProjectNameBorder;
    this.nestedScrollView = nestedScrollView;
    this.rvAngles = rvAngles;
    this.rvBackground = rvBackground;
    this.rvNumberPlate = rvNumberPlate;
    this.rvSelect360Type = rvSelect360Type;
    this.rvVehicleType = rvVehicleType;
    this.shimmerBackground = shimmerBackground;
    this.tabScrollView = tabScrollView;
    this.tvAngles = tvAngles;
    this.tvBackground = tvBackground;
    this.tvChangeNumberPlate = tvChangeNumberPlate;
    this.tvConfigHeading = tvConfigHeading;
    this.tvLowCreditWarning = tvLowCreditWarning;
    this.tvNumberPlate = tvNumberPlate;
    this.tvNumberPlateTitle = tvNumberPlateTitle;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.tvSelect360Type = tvSelect360Type;
    this.tvSubCatType = tvSubCatType;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvViewGuideline = tvViewGuideline;
    this.tvWarning = tvWarning;
    this.view = view;
    this.viewFirstStack = viewFirstStack;
    this.viewSecondStack = viewSecondStack;
  }

  /**
   * Returns the same root object that bind received, narrowed to ConstraintLayout. The cast in
   * bind guarantees that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root is therefore created with no parent to
   * build its layout parameters against.
   */
  @NonNull
  public static FragmentShootConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to create layout parameters for the root even
   * though attachment is handled separately below. If attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentShootConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent. bind needs that
    // root as the starting point of its lookups.
    View root = inflater.inflate(R.layout.fragment_shoot_configuration, parent, false);
    // Attaching manually after inflation adds the root as the last child of parent. This has the
    // same end result as letting the inflater attach it, while still giving bind the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as an exception from bind. When attachToParent was
    // true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment or adapter, as long as it has
   * this layout's child ids. The root must be a ConstraintLayout, or the final cast fails.
   */
  @NonNull
  public static FragmentShootConfigurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into a single jump to the error path after the
    // block. The only way to leave the block normally is the return at its end.
    missingId: {
      // Lookups run in field-declaration order and stop at the first null. If several views are
      // missing, only the earliest in this sequence is reported, and later ids are never searched.
      id = R.id.backgroundShimmer;
      // Searches the views beneath rootView for the id and yields null when nothing matches. The
      // result is assigned to the declared type, so a view with the right id but an incompatible
      // class throws ClassCastException here instead of taking the missing-view path.
      View backgroundShimmer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShimmer == null) {
        break missingId;
      }

      id = R.id.btSelectNumberPlate;
      AppCompatButton btSelectNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (btSelectNumberPlate == null) {
        break missingId;
      }

      id = R.id.btnStartShoot;
      MaterialButton btnStartShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnStartShoot == null) {
        break missingId;
      }

      id = R.id.clAngles;
      ConstraintLayout clAngles = ViewBindings.findChildViewById(rootView, id);
      if (clAngles == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clNoPlates;
      ConstraintLayout clNoPlates = ViewBindings.findChildViewById(rootView, id);
      if (clNoPlates == null) {
        break missingId;
      }

      id = R.id.clNumberPlateBottomCard;
      ConstraintLayout clNumberPlateBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (clNumberPlateBottomCard == null) {
        break missingId;
      }

      id = R.id.clProjectName;
      ConstraintLayout clProjectName = ViewBindings.findChildViewById(rootView, id);
      if (clProjectName == null) {
        break missingId;
      }

      id = R.id.clSelectBackgroundType;
      ConstraintLayout clSelectBackgroundType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectBackgroundType == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.clType;
      ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
      if (clType == null) {
        break missingId;
      }

      id = R.id.cvSelectBackgroundType;
      CardView cvSelectBackgroundType = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectBackgroundType == null) {
        break missingId;
      }

      id = R.id.etSkuName;
      TextInputEditText etSkuName = ViewBindings.findChildViewById(rootView, id);
      if (etSkuName == null) {
        break missingId;
      }

      id = R.id.guidelineContent;
      Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
      if (guidelineContent == null) {
        break missingId;
      }

      id = R.id.ivBackGif;
      ImageView ivBackGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGif == null) {
        break missingId;
      }

      id = R.id.ivCloseNo;
      ImageView ivCloseNo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseNo == null) {
        break missingId;
      }

      id = R.id.ivScanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.ivSelectedNumberPlate;
      RoundedImageView ivSelectedNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedNumberPlate == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llBackgroundTabContainer;
      LinearLayout llBackgroundTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundTabContainer == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llNoPlateButtonSurface;
      LinearLayout llNoPlateButtonSurface = ViewBindings.findChildViewById(rootView, id);
      if (llNoPlateButtonSurface == null) {
        break missingId;
      }

      id = R.id.llProjectNameBorder;
      LinearLayout llProjectNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (llProjectNameBorder == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvAngles;
      RecyclerView rvAngles = ViewBindings.findChildViewById(rootView, id);
      if (rvAngles == null) {
        break missingId;
      }

      id = R.id.rvBackground;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.rvNumberPlate;
      RecyclerView rvNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberPlate == null) {
        break missingId;
      }

      id = R.id.rvSelect360Type;
      RecyclerView rvSelect360Type = ViewBindings.findChildViewById(rootView, id);
      if (rvSelect360Type == null) {
        break missingId;
      }

      id = R.id.rvVehicleType;
      RecyclerView rvVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleType == null) {
        break missingId;
      }

      id = R.id.shimmerBackground;
      ShimmerFrameLayout shimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackground == null) {
        break missingId;
      }

      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tvAngles;
      TextView tvAngles = ViewBindings.findChildViewById(rootView, id);
      if (tvAngles == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvChangeNumberPlate;
      TextView tvChangeNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeNumberPlate == null) {
        break missingId;
      }

      id = R.id.tvConfigHeading;
      TextView tvConfigHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigHeading == null) {
        break missingId;
      }

      id = R.id.tvLowCreditWarning;
      TextView tvLowCreditWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvLowCreditWarning == null) {
        break missingId;
      }

      id = R.id.tvNumberPlate;
      TextView tvNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlate == null) {
        break missingId;
      }

      id = R.id.tvNumberPlateTitle;
      TextView tvNumberPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlateTitle == null) {
        break missingId;
      }

      id = R.id.tvProjectNameTitle;
      TextView tvProjectNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.tvSelect360Type;
      TextView tvSelect360Type = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect360Type == null) {
        break missingId;
      }

      id = R.id.tvSubCatType;
      TextView tvSubCatType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCatType == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewGuideline;
      TextView tvViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGuideline == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      // The variable shares its name with the id, "view". It is still checked like the rest, and
      // an absent view ends the block with id set to R.id.view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewFirstStack;
      View viewFirstStack = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstStack == null) {
        break missingId;
      }

      id = R.id.viewSecondStack;
      View viewSecondStack = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondStack == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast of rootView happens last, so a
      // root of the wrong type is detected only after all children were found. Argument order must
      // match the constructor's parameter list exactly.
      return new FragmentShootConfigurationBinding((ConstraintLayout) rootView, backgroundShimmer,
          btSelectNumberPlate, btnStartShoot, clAngles, clBackground, clMain, clNoPlates,
          clNumberPlateBottomCard, clProjectName, clSelectBackgroundType, clToolbar, clType,
          cvSelectBackgroundType, etSkuName, guidelineContent, ivBackGif, ivCloseNo, ivScanner,
          ivSelectedNumberPlate, ivThumbnail, llBackgroundTabContainer, llButtons,
          llNoPlateButtonSurface, llProjectNameBorder, nestedScrollView, rvAngles, rvBackground,
          rvNumberPlate, rvSelect360Type, rvVehicleType, shimmerBackground, tabScrollView, tvAngles,
          tvBackground, tvChangeNumberPlate, tvConfigHeading, tvLowCreditWarning, tvNumberPlate,
          tvNumberPlateTitle, tvProjectNameTitle, tvSelect360Type, tvSubCatType, tvSubTitle,
          tvTitle, tvViewGuideline, tvWarning, view, viewFirstStack, viewSecondStack);
    }
    // Executed only through a break. Because each step assigns id before searching, id still holds
    // the lookup that failed. getResourceName turns that int into the "package:type/entry" form,
    // for example "com.valdanix:id/tvTitle" when tvTitle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals failure by throwing rather than returning null, so callers never receive a
    // partly filled binding. The message carries the resolved name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
