/*
 * Inflates item_hotspot_tagging_frame and binds eleven required descendants of its
 * ConstraintLayout root, among them a HotSpotCustomView, two LottieAnimationView instances and two
 * TextView labels. Both inflate overloads end in bind. bind searches the IDs one by one in
 * alphabetical order and, on the first one absent, throws a NullPointerException naming it. A
 * returned binding therefore holds a non-null reference in every field, with no partially bound
 * state.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;
import com.valdanix.sdk.hotspots.ui.HotSpotCustomView;

public final class ItemHotspotTaggingFrameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  public final ConstraintLayout clLongPressMark;

  public final ConstraintLayout clPinchCoachMark;

  public final FrameLayout flHotSpotContainer;

  /**
   * If the view with this ID is of another type, the assignment in bind throws ClassCastException,
   * because the lookup's generic result is cast to the declared type.
   */
  public final HotSpotCustomView hotspotCustomView;

  public final RoundedImageView ivFrame;

  public final LinearLayout llLongPressContainer;

  public final LottieAnimationView longPressAnimation;

  public final LottieAnimationView pinchAnimation;

  public final TextView tvLongPressMessage;

  public final TextView tvPinchMessage;

  /**
   * The constructor is private, so instances come only from bind, which passes it views that have
   * all been found.
   */
  private ItemHotspotTaggingFrameBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
      ConstraintLayout clLongPressMark, ConstraintLayout clPinchCoachMark,
      FrameLayout flHotSpotContainer, HotSpotCustomView hotspotCustomView, RoundedImageView ivFrame,
      LinearLayout llLongPressContainer, LottieAnimationView longPressAnimation,
      LottieAnimationView pinchAnimation, TextView tvLongPressMessage, TextView tvPinchMessage) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clLongPressMark = clLongPressMark;
    this.clPinchCoachMark = clPinchCoachMark;
    this.flHotSpotContainer = flHotSpotContainer;
    this.hotspotCustomView = hotspotCustomView;
    this.ivFrame = ivFrame;
    this.llLongPressContainer = llLongPressContainer;
    this.longPressAnimation = longPressAnimation;
    this.pinchAnimation = pinchAnimation;
    this.tvLongPressMessage = tvLongPressMessage;
    this.tvPinchMessage = tvPinchMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHotspotTaggingFrameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHotspotTaggingFrameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. addView below
    // attaches when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hotspot_tagging_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHotspotTaggingFrameBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Every lookup follows the same pattern: set id, search the root's descendants, break if null.
    // A layout missing both longPressAnimation and tvPinchMessage reports only longPressAnimation,
    // because the first break ends the search.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clLongPressMark;
      ConstraintLayout clLongPressMark = ViewBindings.findChildViewById(rootView, id);
      if (clLongPressMark == null) {
        break missingId;
      }

      id = R.id.clPinchCoachMark;
      ConstraintLayout clPinchCoachMark = ViewBindings.findChildViewById(rootView, id);
      if (clPinchCoachMark == null) {
        break missingId;
      }

      id = R.id.flHotSpotContainer;
      FrameLayout flHotSpotContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHotSpotContainer == null) {
        break missingId;
      }

      id = R.id.hotspotCustomView;
      HotSpotCustomView hotspotCustomView = ViewBindings.findChildViewById(rootView, id);
      if (hotspotCustomView == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      RoundedImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.llLongPressContainer;
      LinearLayout llLongPressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLongPressContainer == null) {
        break missingId;
      }

      id = R.id.longPressAnimation;
      LottieAnimationView longPressAnimation = ViewBindings.findChildViewById(rootView, id);
      if (longPressAnimation == null) {
        break missingId;
      }

      id = R.id.pinchAnimation;
      LottieAnimationView pinchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (pinchAnimation == null) {
        break missingId;
      }

      id = R.id.tvLongPressMessage;
      TextView tvLongPressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLongPressMessage == null) {
        break missingId;
      }

      id = R.id.tvPinchMessage;
      TextView tvPinchMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPinchMessage == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast to ConstraintLayout here,
      // so a wrong root type fails with ClassCastException rather than a missing-ID message.
      return new ItemHotspotTaggingFrameBinding((ConstraintLayout) rootView, clContainer,
          clLongPressMark, clPinchCoachMark, flHotSpotContainer, hotspotCustomView, ivFrame,
          llLongPressContainer, longPressAnimation, pinchAnimation, tvLongPressMessage,
          tvPinchMessage);
    }
    // getResourceName converts the recorded integer ID into its package-qualified resource name,
    // so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
