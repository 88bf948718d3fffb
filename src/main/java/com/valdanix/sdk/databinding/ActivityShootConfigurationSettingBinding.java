/*
 * Connects the views of the activity_shoot_configuration_setting layout to typed final fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind searches the tree for each required child id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. Only
 * when all nineteen children are found does bind call the private constructor, so every public
 * field of a returned instance is non-null.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.sdk.R;

/**
 * Instances are immutable: every field is final and set once in the private constructor, and the
 * only way to get one is through bind or the inflate overloads that call it.
 */
public final class ActivityShootConfigurationSettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind never looks it up
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so bind only needs some child with this id to exist and does not
   * require a particular widget class. shimmerBackground, further down, is a separate id of type
   * ShimmerFrameLayout.
   */
  @NonNull
  public final View backgroundShimmer;

  @NonNull
  public final AppCompatButton btnConfirmConfig;

  @NonNull
  public final CheckBox chkOriginal;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ConstraintLayout clCheckBoxBackground;

  @NonNull
  public final ConstraintLayout clNoPlates;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final LinearLayout llBackgroundTabContainer;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final RecyclerView rvNumberPlate;

  @NonNull
  public final ShimmerFrameLayout shimmerBackground;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvConfigSubtitle;

  @NonNull
  public final TextView tvNumberPlateTitle;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Also typed as a plain View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View view;

  /**
   * Private so that only bind can create an instance, which guarantees each argument came from a
   * successful lookup and none is null.
   */
  private ActivityShootConfigurationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundShimmer, @NonNull AppCompatButton btnConfirmConfig,
      @NonNull CheckBox chkOriginal, @NonNull ConstraintLayout clBackground,
      @NonNull ConstraintLayout clCheckBoxBackground, @NonNull ConstraintLayout clNoPlates,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBackBtn,
      @NonNull LinearLayout llBackgroundTabContainer, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvBackground, @NonNull RecyclerView rvNumberPlate,
      @NonNull ShimmerFrameLayout shimmerBackground, @NonNull HorizontalScrollView tabScrollView,
      @NonNull TextView tvBackground, @NonNull TextView tvConfigSubtitle,
      @NonNull TextView tvNumberPlateTitle, @NonNull TextView tvTitleBar, @NonNull View view) {
    this.rootView = rootView;
    this.backgroundShimmer = backgroundShimmer;
    this.btnConfirmConfig = btnConfirmConfig;
    this.chkOriginal = chkOriginal;
    this.clBackground = clBackground;
    this.clCheckBoxBackground = clCheckBoxBackground;
    this.clNoPlates = clNoPlates;
    this.clToolbar = clToolbar;
    this.ivBackBtn = ivBackBtn;
    this.llBackgroundTabContainer = llBackgroundTabContainer;
    this.llTitle = llTitle;
    this.rvBackground = rvBackground;
    this.rvNumberPlate = rvNumberPlate;
    this.shimmerBackground = shimmerBackground;
    this.tabScrollView = tabScrollView;
    this.tvBackground = tvBackground;
    this.tvConfigSubtitle = tvConfigSubtitle;
    this.tvNumberPlateTitle = tvNumberPlateTitle;
    this.tvTitleBar = tvTitleBar;
    this.view = view;
  }

  /**
   * Returns the same object that was passed to bind. The cast there means the layout's root
   * element must be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root element are not turned into
   * layout params, and the result is left unattached.
   */
  @NonNull
  public static ActivityShootConfigurationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityShootConfigurationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent. Passing parent still lets the inflater build the root's layout params, and attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_shoot_configuration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a child is missing, a root already added to parent stays attached to
    // it.
    return bind(root);
  }

  /**
   * The final cast requires rootView itself to be a ConstraintLayout, otherwise it throws
   * ClassCastException. The lookups search rootView's children and their descendants, not rootView
   * itself.
   */
  @NonNull
  public static ActivityShootConfigurationSettingBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves the exception naming exactly the
      // view that failed. The generic result of findChildViewById is cast to the declared type, so
      // a view of another class under this id fails with ClassCastException, not the missing-view
      // error.
      id = R.id.backgroundShimmer;
      View backgroundShimmer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundShimmer == null) {
        break missingId;
      }

      id = R.id.btnConfirmConfig;
      AppCompatButton btnConfirmConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmConfig == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first failure. For example, if
      // btnConfirmConfig is found but chkOriginal is not, id is R.id.chkOriginal at the break, the
      // message names chkOriginal, and clBackground and every later id are never searched.
      id = R.id.chkOriginal;
      CheckBox chkOriginal = ViewBindings.findChildViewById(rootView, id);
      if (chkOriginal == null) {
        break missingId;
      }

      id = R.id.clBackground;
      ConstraintLayout clBackground = ViewBindings.findChildViewById(rootView, id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.clCheckBoxBackground;
      ConstraintLayout clCheckBoxBackground = ViewBindings.findChildViewById(rootView, id);
      if (clCheckBoxBackground == null) {
        break missingId;
      }

      id = R.id.clNoPlates;
      ConstraintLayout clNoPlates = ViewBindings.findChildViewById(rootView, id);
      if (clNoPlates == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.llBackgroundTabContainer;
      LinearLayout llBackgroundTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundTabContainer == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvConfigSubtitle;
      TextView tvConfigSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigSubtitle == null) {
        break missingId;
      }

      id = R.id.tvNumberPlateTitle;
      TextView tvNumberPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlateTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // This is the last of the nineteen checks; only a tree that passes all of them reaches the
      // constructor call below.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityShootConfigurationSettingBinding((ConstraintLayout) rootView,
          backgroundShimmer, btnConfirmConfig, chkOriginal, clBackground, clCheckBoxBackground,
          clNoPlates, clToolbar, ivBackBtn, llBackgroundTabContainer, llTitle, rvBackground,
          rvNumberPlate, shimmerBackground, tabScrollView, tvBackground, tvConfigSubtitle,
          tvNumberPlateTitle, tvTitleBar, view);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
    // message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
