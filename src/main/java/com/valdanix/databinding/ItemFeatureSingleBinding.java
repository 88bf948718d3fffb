/*
 * Holds the views of one inflated item_feature_single layout: an icon, a second image view, two
 * LinearLayout containers and two text views. inflate builds the tree and calls bind, which checks
 * six children in order before constructing the binding. clMain is the root itself, so it and
 * getRoot refer to one view.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemFeatureSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llShootAction;

  @NonNull
  public final LinearLayout llWatchTutorial;

  @NonNull
  public final ImageView lottieAnimation;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvWatchDemo;

  private ItemFeatureSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llShootAction, @NonNull LinearLayout llWatchTutorial,
      @NonNull ImageView lottieAnimation, @NonNull TextView tvAction,
      @NonNull TextView tvWatchDemo) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivIcon = ivIcon;
    this.llShootAction = llShootAction;
    this.llWatchTutorial = llWatchTutorial;
    this.lottieAnimation = lottieAnimation;
    this.tvAction = tvAction;
    this.tvWatchDemo = tvWatchDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps root as the layout's own root; the parent only lends layout params,
    // and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_feature_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup, rather than the NullPointerException a missing child produces.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llShootAction;
      LinearLayout llShootAction = ViewBindings.findChildViewById(rootView, id);
      if (llShootAction == null) {
        break missingId;
      }

      id = R.id.llWatchTutorial;
      LinearLayout llWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTutorial == null) {
        break missingId;
      }

      // Declared as a plain ImageView, so the view with this ID must be an ImageView or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.lottieAnimation;
      ImageView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvWatchDemo;
      TextView tvWatchDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchDemo == null) {
        break missingId;
      }

      return new ItemFeatureSingleBinding((ConstraintLayout) rootView, clMain, ivIcon,
          llShootAction, llWatchTutorial, lottieAnimation, tvAction, tvWatchDemo);
    }
    // id holds whichever of the six lookups failed first; if only tvWatchDemo is missing, all five
    // earlier views were found and the message ends in :id/tvWatchDemo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
