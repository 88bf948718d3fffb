/*
 * Binds the views of the hotspot_angles_dialog layout to typed final fields, so callers reach them
 * without looking them up one by one. The inflate overloads build the view tree from that layout
 * and pass its root to bind. bind searches for each required child by id in a fixed order, then
 * either builds the binding or throws an exception naming the first id it could not find. The
 * instance keeps only these view references, which the private constructor sets once; getRoot
 * returns the top ConstraintLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

/**
 * Holds one reference per required view of the layout; the constructor is private, so bind is the
 * only way to create one.
 */
public final class HotspotAnglesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final ConstraintLayout clAnalyzer;

  @NonNull
  public final ConstraintLayout clBack;

  /**
   * Typed LinearLayout to match the view bind finds under this id, so casts or layout params
   * applied to it must use LinearLayout.
   */
  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final ConstraintLayout clFront;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final FrameLayout flBackAddImage;

  @NonNull
  public final FrameLayout flFrontAddImage;

  @NonNull
  public final FrameLayout flLeftAddImage;

  @NonNull
  public final FrameLayout flRightAddImage;

  /**
   * The four angle pictures (ivBack, ivFront, ivLeft, ivRight) are RoundedImageView, while the
   * ivEdit views and ivPreviewIcon are plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivBack;

  @NonNull
  public final ImageView ivEditBack;

  @NonNull
  public final ImageView ivEditFront;

  @NonNull
  public final ImageView ivEditLeft;

  @NonNull
  public final ImageView ivEditRight;

  @NonNull
  public final RoundedImageView ivFront;

  @NonNull
  public final RoundedImageView ivLeft;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final RoundedImageView ivRight;

  @NonNull
  public final LinearLayout llLoader;

  /**
   * A LottieAnimationView, so it is driven through the Lottie animation API rather than
   * ProgressBar methods.
   */
  @NonNull
  public final LottieAnimationView pbSettingUp;

  /**
   * bind only locates this list and sets no adapter or layout manager, so the caller must supply
   * both before it shows any items.
   */
  @NonNull
  public final RecyclerView rvAngles;

  @NonNull
  public final TextView tvAnalyzingPercentage;

  @NonNull
  public final TextView tvBackAngleName;

  @NonNull
  public final TextView tvBackClick;

  @NonNull
  public final TextView tvFrontAngleName;

  @NonNull
  public final TextView tvFrontClick;

  @NonNull
  public final TextView tvLeftAngleName;

  @NonNull
  public final TextView tvLeftClick;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvRightAngleName;

  @NonNull
  public final TextView tvRightClick;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Called only from bind once every lookup has returned non-null, so every field of a constructed
   * binding is set; the argument order must match bind's call exactly.
   */
  private HotspotAnglesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnProceed,
      @NonNull ConstraintLayout clAnalyzer, @NonNull ConstraintLayout clBack,
      @NonNull LinearLayout clButton, @NonNull ConstraintLayout clFront,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull FrameLayout flBackAddImage, @NonNull FrameLayout flFrontAddImage,
      @NonNull FrameLayout flLeftAddImage, @NonNull FrameLayout flRightAddImage,
      @NonNull RoundedImageView ivBack, @NonNull ImageView ivEditBack,
      @NonNull ImageView ivEditFront, @NonNull ImageView ivEditLeft, @NonNull ImageView ivEditRight,
      @NonNull RoundedImageView ivFront, @NonNull RoundedImageView ivLeft,
      @NonNull ImageView ivPreviewIcon, @NonNull RoundedImageView ivRight,
      @NonNull LinearLayout llLoader, @NonNull LottieAnimationView pbSettingUp,
      @NonNull RecyclerView rvAngles, @NonNull TextView tvAnalyzingPercentage,
      @NonNull TextView tvBackAngleName, @NonNull TextView tvBackClick,
      @NonNull TextView tvFrontAngleName, @NonNull TextView tvFrontClick,
      @NonNull TextView tvLeftAngleName, @NonNull TextView tvLeftClick,
      @NonNull TextView tvMainHeading, @NonNull TextView tvRightAngleName,
      @NonNull TextView tvRightClick, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceed = btnProceed;
    this.clAnalyzer = clAnalyzer;
    this.clBack = clBack;
    this.clButton = clButton;
    this.clFront = clFront;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.flBackAddImage = flBackAddImage;
    this.flFrontAddImage = flFrontAddImage;
    this.flLeftAddImage = flLeftAddImage;
    this.flRightAddImage = flRightAddImage;
    this.ivBack = ivBack;
    this.ivEditBack = ivEditBack;
    this.ivEditFront = ivEditFront;
    this.ivEditLeft = ivEditLeft;
    this.ivEditRight = ivEditRight;
    this.ivFront = ivFront;
    this.ivLeft = ivLeft;
    this.ivPreviewIcon = ivPreviewIcon;
    this.ivRight = ivRight;
    this.llLoader = llLoader;
    this.pbSettingUp = pbSettingUp;
    this.rvAngles = rvAngles;
    this.tvAnalyzingPercentage = tvAnalyzingPercentage;
    this.tvBackAngleName = tvBackAngleName;
    this.tvBackClick = tvBackClick;
    this.tvFrontAngleName = tvFrontAngleName;
    this.tvFrontClick = tvFrontClick;
    this.tvLeftAngleName = tvLeftAngleName;
    this.tvLeftClick = tvLeftClick;
    this.tvMainHeading = tvMainHeading;
    this.tvRightAngleName = tvRightAngleName;
    this.tvRightClick = tvRightClick;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotspotAnglesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotspotAnglesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.hotspot_angles_dialog, parent, false);
    if (attachToParent) {
      // addView is called on parent here, so attachToParent must be false whenever parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotspotAnglesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before it searches, so a break leaves id naming the view that
    // failed. For example, if btnCancel, btnProceed and clAnalyzer exist but clBack does not, id
    // is R.id.clBack at the break, and no later id is checked.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; its result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException here rather than yielding null.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.clAnalyzer;
      ConstraintLayout clAnalyzer = ViewBindings.findChildViewById(rootView, id);
      if (clAnalyzer == null) {
        break missingId;
      }

      id = R.id.clBack;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.clButton;
      LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clFront;
      ConstraintLayout clFront = ViewBindings.findChildViewById(rootView, id);
      if (clFront == null) {
        break missingId;
      }

      id = R.id.clLeft;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.clRight;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.flBackAddImage;
      FrameLayout flBackAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flBackAddImage == null) {
        break missingId;
      }

      id = R.id.flFrontAddImage;
      FrameLayout flFrontAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flFrontAddImage == null) {
        break missingId;
      }

      id = R.id.flLeftAddImage;
      FrameLayout flLeftAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAddImage == null) {
        break missingId;
      }

      id = R.id.flRightAddImage;
      FrameLayout flRightAddImage = ViewBindings.findChildViewById(rootView, id);
      if (flRightAddImage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      RoundedImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEditBack;
      ImageView ivEditBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBack == null) {
        break missingId;
      }

      id = R.id.ivEditFront;
      ImageView ivEditFront = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFront == null) {
        break missingId;
      }

      id = R.id.ivEditLeft;
      ImageView ivEditLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivEditLeft == null) {
        break missingId;
      }

      id = R.id.ivEditRight;
      ImageView ivEditRight = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRight == null) {
        break missingId;
      }

      id = R.id.ivFront;
      RoundedImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      RoundedImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      RoundedImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.pbSettingUp;
      LottieAnimationView pbSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (pbSettingUp == null) {
        break missingId;
      }

      id = R.id.rvAngles;
      RecyclerView rvAngles = ViewBindings.findChildViewById(rootView, id);
      if (rvAngles == null) {
        break missingId;
      }

      id = R.id.tvAnalyzingPercentage;
      TextView tvAnalyzingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzingPercentage == null) {
        break missingId;
      }

      id = R.id.tvBackAngleName;
      TextView tvBackAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAngleName == null) {
        break missingId;
      }

      id = R.id.tvBackClick;
      TextView tvBackClick = ViewBindings.findChildViewById(rootView, id);
      if (tvBackClick == null) {
        break missingId;
      }

      id = R.id.tvFrontAngleName;
      TextView tvFrontAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontAngleName == null) {
        break missingId;
      }

      id = R.id.tvFrontClick;
      TextView tvFrontClick = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontClick == null) {
        break missingId;
      }

      id = R.id.tvLeftAngleName;
      TextView tvLeftAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAngleName == null) {
        break missingId;
      }

      id = R.id.tvLeftClick;
      TextView tvLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftClick == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvRightAngleName;
      TextView tvRightAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAngleName == null) {
        break missingId;
      }

      id = R.id.tvRightClick;
      TextView tvRightClick = ViewBindings.findChildViewById(rootView, id);
      if (tvRightClick == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded; rootView is cast to ConstraintLayout here,
      // after the children are found.
      return new HotspotAnglesDialogBinding((ConstraintLayout) rootView, btnCancel, btnProceed,
          clAnalyzer, clBack, clButton, clFront, clLeft, clRight, flBackAddImage, flFrontAddImage,
          flLeftAddImage, flRightAddImage, ivBack, ivEditBack, ivEditFront, ivEditLeft,
          ivEditRight, ivFront, ivLeft, ivPreviewIcon, ivRight, llLoader, pbSettingUp, rvAngles,
          tvAnalyzingPercentage, tvBackAngleName, tvBackClick, tvFrontAngleName, tvFrontClick,
          tvLeftAngleName, tvLeftClick, tvMainHeading, tvRightAngleName, tvRightClick, tvSubHeading);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull return of bind holds on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
