/*
 * Binds the item_nerf_status layout, holding a status container, an icon, a progress bar, a text
 * and one plain view under a ConstraintLayout root. Each inflate overload inflates the layout and
 * passes its root to bind. bind finds the five children by ID in order and returns the holder, or
 * throws naming the first child that is absent.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemNerfStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any view class under R.id.view passes the type check in bind. Only its
   * absence can make bind fail.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ItemNerfStatusBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flStatus,
      @NonNull ImageView ivStatus, @NonNull ProgressBar progress, @NonNull TextView tvStatus,
      @NonNull View view) {
    this.rootView = rootView;
    this.flStatus = flStatus;
    this.ivStatus = ivStatus;
    this.progress = progress;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNerfStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNerfStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left false so that the inflated root is
    // returned. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_nerf_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNerfStatusBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error can name the missing view.
    int id;
    // A null from any lookup leaves the block early, skipping the later lookups. For example, if
    // ivStatus is missing, progress, tvStatus and view are never searched, and the error names
    // ivStatus.
    missingId: {
      id = R.id.flStatus;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemNerfStatusBinding((ConstraintLayout) rootView, flStatus, ivStatus, progress,
          tvStatus, view);
    }
    // The message carries the resource name of whichever ID was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
