/*
 * Holds the feature icon, tutorial container and two text views of one inflated item_feature
 * layout. inflate builds the tree and passes it to bind, which searches for four children in order
 * and throws on the first absent one. The field main is the root ConstraintLayout itself, which
 * getRoot also returns.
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

public final class ItemFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeatureIcon;

  @NonNull
  public final LinearLayout llWatchTutorial;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvFeatureAction;

  @NonNull
  public final TextView tvWatchDemo;

  private ItemFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFeatureIcon, @NonNull LinearLayout llWatchTutorial,
      @NonNull ConstraintLayout main, @NonNull TextView tvFeatureAction,
      @NonNull TextView tvWatchDemo) {
    this.rootView = rootView;
    this.ivFeatureIcon = ivFeatureIcon;
    this.llWatchTutorial = llWatchTutorial;
    this.main = main;
    this.tvFeatureAction = tvFeatureAction;
    this.tvWatchDemo = tvWatchDemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps root as the layout's own root; the parent only lends layout params,
    // and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon, tutorial container, action text, then demo text. With the icon present
    // and the container absent, id is R.id.llWatchTutorial when the block exits, and the later
    // views are not searched.
    missingId: {
      id = R.id.ivFeatureIcon;
      ImageView ivFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = R.id.llWatchTutorial;
      LinearLayout llWatchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llWatchTutorial == null) {
        break missingId;
      }

      // Cast, not looked up, because the root is not among the views the search covers; a root
      // that is not a ConstraintLayout throws here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tvFeatureAction;
      TextView tvFeatureAction = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureAction == null) {
        break missingId;
      }

      id = R.id.tvWatchDemo;
      TextView tvWatchDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchDemo == null) {
        break missingId;
      }

      return new ItemFeatureBinding((ConstraintLayout) rootView, ivFeatureIcon, llWatchTutorial,
          main, tvFeatureAction, tvWatchDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
