/*
 * Holds typed references to the views of the activity_splash layout: five ImageViews and a
 * LinearLayout under a ConstraintLayout root. Either inflate method builds the view tree and hands
 * it to bind. bind looks up each child by id and only then runs the private constructor, so a
 * returned instance has every field set. A view missing from the layout stops binding with a
 * NullPointerException that names its id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAutomobile;

  @NonNull
  public final ImageView ivLogoSpyne;

  @NonNull
  public final ImageView ivPowredBy;

  @NonNull
  public final ImageView ivSplashLogo;

  @NonNull
  public final ImageView ivSpyne;

  @NonNull
  public final LinearLayout llSplashLogo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAutomobile, @NonNull ImageView ivLogoSpyne,
      @NonNull ImageView ivPowredBy, @NonNull ImageView ivSplashLogo,
      @NonNull ImageView ivSpyne, @NonNull LinearLayout llSplashLogo) {
    this.rootView = rootView;
    this.ivAutomobile = ivAutomobile;
    this.ivLogoSpyne = ivLogoSpyne;
    this.ivPowredBy = ivPowredBy;
    this.ivSplashLogo = ivSplashLogo;
    this.ivSpyne = ivSpyne;
    this.llSplashLogo = llSplashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params for the root
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. Attaching is
    // always false here and is done by addView below, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id of the most recent lookup, so when a break leaves the block it names the
    // view that was not found; with several views missing, the first in this order wins.
    missingId: {
      id = R.id.ivAutomobile;
      ImageView ivAutomobile = ViewBindings.findChildViewById(rootView, id);
      if (ivAutomobile == null) {
        break missingId;
      }

      id = R.id.ivLogoSpyne;
      ImageView ivLogoSpyne = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoSpyne == null) {
        break missingId;
      }

      id = R.id.ivPowredBy;
      ImageView ivPowredBy = ViewBindings.findChildViewById(rootView, id);
      if (ivPowredBy == null) {
        break missingId;
      }

      id = R.id.ivSplashLogo;
      ImageView ivSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashLogo == null) {
        break missingId;
      }

      id = R.id.ivSpyne;
      ImageView ivSpyne = ViewBindings.findChildViewById(rootView, id);
      if (ivSpyne == null) {
        break missingId;
      }

      id = R.id.llSplashLogo;
      LinearLayout llSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (llSplashLogo == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root makes this
      // throw ClassCastException instead of the message below.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivAutomobile, ivLogoSpyne,
          ivPowredBy, ivSplashLogo, ivSpyne, llSplashLogo);
    }
    // The resource name has the form package:type/name, so the message reads like "Missing
    // required view with ID: com.valdanix:id/ivSpyne".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
