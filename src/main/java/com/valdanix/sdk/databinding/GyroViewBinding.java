/*
 * Gives typed access to the views of the gyro_view layout by the same path: inflate builds the
 * tree, and bind looks up nineteen child ids under the root and passes the results to the private
 * constructor. Only three of those views must exist. Each other field is left null when the
 * inflated layout has no view with that id, so callers must null-check those fields before use.
 * The root is kept as a plain View, so no root type is assumed.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

public final class GyroViewBinding implements ViewBinding {
  /**
   * Kept uncast, so bind accepts a root of any view type; only its children are checked.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final FrameLayout flLevelIndicator;

  @Nullable
  public final Group groupOverlay;

  @Nullable
  public final ImageView ivBottomLeftSwiggy;

  @Nullable
  public final ImageView ivBottomRightSwiggy;

  @Nullable
  public final ImageView ivBowl;

  @Nullable
  public final LottieAnimationView lottieDownArrow;

  @Nullable
  public final LottieAnimationView lottieUpArrow;

  @Nullable
  public final RelativeLayout rlCapturedImage;

  @Nullable
  public final RelativeLayout rlInstructions;

  /**
   * One of the three views bind requires, so it is never null once a binding exists; the same is
   * true of tvAngleValue and viewCamera.
   */
  @NonNull
  public final TextView tvAngleRed;

  @NonNull
  public final TextView tvAngleValue;

  @Nullable
  public final TextView tvCenterLeft;

  @Nullable
  public final TextView tvCenterRight;

  @Nullable
  public final TextView tvInstructions;

  /**
   * Bound as an ImageView, so a view with this id must be an ImageView or subclass, or bind throws
   * a ClassCastException.
   */
  @Nullable
  public final ImageView tvLevelIndicator;

  @Nullable
  public final TextView tvUpcomingAngle1;

  @Nullable
  public final TextView tvUpcomingAngle2;

  @NonNull
  public final FrameLayout viewCamera;

  @Nullable
  public final View viewInstructions;

  /**
   * Takes the lookups positionally in the order bind produces them; several neighbouring
   * parameters share a type, so swapping two would still compile but bind the wrong views.
   */
  private GyroViewBinding(@NonNull View rootView, @Nullable FrameLayout flLevelIndicator,
      @Nullable Group groupOverlay, @Nullable ImageView ivBottomLeftSwiggy,
      @Nullable ImageView ivBottomRightSwiggy, @Nullable ImageView ivBowl,
      @Nullable LottieAnimationView lottieDownArrow, @Nullable LottieAnimationView lottieUpArrow,
      @Nullable RelativeLayout rlCapturedImage, @Nullable RelativeLayout rlInstructions,
      @NonNull TextView tvAngleRed, @NonNull TextView tvAngleValue, @Nullable TextView tvCenterLeft,
      @Nullable TextView tvCenterRight, @Nullable TextView tvInstructions,
      @Nullable ImageView tvLevelIndicator, @Nullable TextView tvUpcomingAngle1,
      @Nullable TextView tvUpcomingAngle2, @NonNull FrameLayout viewCamera,
      @Nullable View viewInstructions) {
    this.rootView = rootView;
    this.flLevelIndicator = flLevelIndicator;
    this.groupOverlay = groupOverlay;
    this.ivBottomLeftSwiggy = ivBottomLeftSwiggy;
    this.ivBottomRightSwiggy = ivBottomRightSwiggy;
    this.ivBowl = ivBowl;
    this.lottieDownArrow = lottieDownArrow;
    this.lottieUpArrow = lottieUpArrow;
    this.rlCapturedImage = rlCapturedImage;
    this.rlInstructions = rlInstructions;
    this.tvAngleRed = tvAngleRed;
    this.tvAngleValue = tvAngleValue;
    this.tvCenterLeft = tvCenterLeft;
    this.tvCenterRight = tvCenterRight;
    this.tvInstructions = tvInstructions;
    this.tvLevelIndicator = tvLevelIndicator;
    this.tvUpcomingAngle1 = tvUpcomingAngle1;
    this.tvUpcomingAngle2 = tvUpcomingAngle2;
    this.viewCamera = viewCamera;
    this.viewInstructions = viewInstructions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GyroViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GyroViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root for bind while
    // parent supplies layout params; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gyro_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GyroViewBinding bind(@NonNull View rootView) {
    // Only tvAngleRed, tvAngleValue and viewCamera are required; the block is left
    // with the id of the first of them that is missing.
    int id;
    missingId: {
      // Optional lookups store whatever findChildViewById returns, null included, and never leave
      // the block.
      FrameLayout flLevelIndicator = ViewBindings.findChildViewById(rootView, R.id.flLevelIndicator);

      Group groupOverlay = ViewBindings.findChildViewById(rootView, R.id.groupOverlay);

      ImageView ivBottomLeftSwiggy = ViewBindings.findChildViewById(rootView, R.id.ivBottomLeftSwiggy);

      ImageView ivBottomRightSwiggy = ViewBindings.findChildViewById(rootView, R.id.ivBottomRightSwiggy);

      ImageView ivBowl = ViewBindings.findChildViewById(rootView, R.id.ivBowl);

      LottieAnimationView lottieDownArrow = ViewBindings.findChildViewById(rootView, R.id.lottieDownArrow);

      LottieAnimationView lottieUpArrow = ViewBindings.findChildViewById(rootView, R.id.lottieUpArrow);

      RelativeLayout rlCapturedImage = ViewBindings.findChildViewById(rootView, R.id.rlCapturedImage);

      RelativeLayout rlInstructions = ViewBindings.findChildViewById(rootView, R.id.rlInstructions);

      // Required and optional lookups run in field order, so the optional lookups before a missing
      // required view have already run when bind throws.
      id = R.id.tvAngleRed;
      TextView tvAngleRed = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleRed == null) {
        break missingId;
      }

      id = R.id.tvAngleValue;
      TextView tvAngleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleValue == null) {
        break missingId;
      }

      TextView tvCenterLeft = ViewBindings.findChildViewById(rootView, R.id.tvCenterLeft);

      TextView tvCenterRight = ViewBindings.findChildViewById(rootView, R.id.tvCenterRight);

      TextView tvInstructions = ViewBindings.findChildViewById(rootView, R.id.tvInstructions);

      ImageView tvLevelIndicator = ViewBindings.findChildViewById(rootView, R.id.tvLevelIndicator);

      TextView tvUpcomingAngle1 = ViewBindings.findChildViewById(rootView, R.id.tvUpcomingAngle1);

      TextView tvUpcomingAngle2 = ViewBindings.findChildViewById(rootView, R.id.tvUpcomingAngle2);

      // Checked last among the required views; if both tvAngleValue and viewCamera are missing,
      // the exception names tvAngleValue, because the block is left at the first failure.
      id = R.id.viewCamera;
      FrameLayout viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      View viewInstructions = ViewBindings.findChildViewById(rootView, R.id.viewInstructions);

      // All three required views are non-null here, while each of the sixteen optional ones may be
      // null.
      return new GyroViewBinding(rootView, flLevelIndicator, groupOverlay, ivBottomLeftSwiggy,
          ivBottomRightSwiggy, ivBowl, lottieDownArrow, lottieUpArrow, rlCapturedImage, rlInstructions,
          tvAngleRed, tvAngleValue, tvCenterLeft, tvCenterRight, tvInstructions, tvLevelIndicator,
          tvUpcomingAngle1, tvUpcomingAngle2, viewCamera, viewInstructions);
    }
    // id is only ever assigned the three required ids, so the reported name is always tvAngleRed,
    // tvAngleValue or viewCamera, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
