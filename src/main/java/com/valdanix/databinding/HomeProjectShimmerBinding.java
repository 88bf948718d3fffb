/*
 * Gives typed access to the views of the home project shimmer layout, built either by inflate from
 * R.layout.home_project_shimmer or by bind on an existing view. bind reuses the root itself, which
 * must be a ConstraintLayout, as clBackground. It then resolves six child views by ID in a fixed
 * order and throws at the first one that is absent.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class HomeProjectShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * Declared as FrameLayout, so bind throws ClassCastException if the view under R.id.cvImage is
   * neither a FrameLayout nor a subclass of it.
   */
  @NonNull
  public final FrameLayout cvImage;

  @NonNull
  public final LinearLayout llOngoing;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSource;

  private HomeProjectShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull FrameLayout cvImage,
      @NonNull LinearLayout llOngoing, @NonNull TextView tvDateTitle, @NonNull TextView tvImages,
      @NonNull TextView tvProject, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.cvImage = cvImage;
    this.llOngoing = llOngoing;
    this.tvDateTitle = tvDateTitle;
    this.tvImages = tvImages;
    this.tvProject = tvProject;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeProjectShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeProjectShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater derive layout params, while the false flag leaves
    // attaching to the addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_project_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeProjectShimmerBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // Any failed lookup breaks out of this block with id naming the view being checked, which
    // leads to the shared throw below.
    missingId: {
      // The cast comes first and records no ID, so a root of the wrong type throws
      // ClassCastException before any lookup. The first possible break follows id = R.id.cvImage,
      // so id is always set when the error path runs.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.cvImage;
      FrameLayout cvImage = ViewBindings.findChildViewById(rootView, R.id.cvImage);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, R.id.llOngoing);
      if (llOngoing == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, R.id.tvDateTitle);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, R.id.tvImages);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, R.id.tvProject);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, R.id.tvSource);
      if (tvSource == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new HomeProjectShimmerBinding((ConstraintLayout) rootView, clBackground, cvImage,
          llOngoing, tvDateTitle, tvImages, tvProject, tvSource);
    }
    // Turns the last recorded ID into a resource name of the form package:id/entry, such as
    // package:id/tvSource, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
