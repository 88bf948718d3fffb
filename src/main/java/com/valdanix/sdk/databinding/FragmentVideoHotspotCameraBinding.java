/*
 * Wraps the views of the fragment_video_hotspot_camera layout so callers reach them as typed
 * fields instead of looking them up by id. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves nine child views by id and hands them, with the root, to the
 * private constructor. bind can also be called directly on a root that is already inflated. All
 * fields are fixed once built, and any missing view makes construction fail rather than yield a
 * partial binding.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdanix.sdk.R;
import com.valdanix.sdk.shoot.ui.base.GyroView;

public final class FragmentVideoHotspotCameraBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GyroView flGyroIndicator;

  @NonNull
  public final FrameLayout flLevelIndicator;

  @NonNull
  public final ConstraintLayout flThumbnail;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final FrameLayout llCapture;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private so that instances come only from bind, after each of the nine views has been checked
   * to be non-null.
   */
  private FragmentVideoHotspotCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull GyroView flGyroIndicator, @NonNull FrameLayout flLevelIndicator,
      @NonNull ConstraintLayout flThumbnail, @NonNull ImageView ivCar, @NonNull ImageView ivFlash,
      @NonNull FrameLayout llCapture, @NonNull CircularProgressIndicator progressBar,
      @NonNull TextView tvTimer, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.flGyroIndicator = flGyroIndicator;
    this.flLevelIndicator = flLevelIndicator;
    this.flThumbnail = flThumbnail;
    this.ivCar = ivCar;
    this.ivFlash = ivFlash;
    this.llCapture = llCapture;
    this.progressBar = progressBar;
    this.tvTimer = tvTimer;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHotspotCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own XML layout params are not applied until the caller adds the
    // returned view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHotspotCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root for bind rather
    // than parent, while parent still supplies layout params; when attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_hotspot_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHotspotCameraBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flGyroIndicator;
      // findChildViewById infers the target type from the variable, so a view with this id but an
      // unrelated class fails with a ClassCastException instead of returning null.
      GyroView flGyroIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flGyroIndicator == null) {
        break missingId;
      }

      id = R.id.flLevelIndicator;
      FrameLayout flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flLevelIndicator == null) {
        break missingId;
      }

      id = R.id.flThumbnail;
      ConstraintLayout flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.llCapture;
      FrameLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new FragmentVideoHotspotCameraBinding((ConstraintLayout) rootView, flGyroIndicator,
          flLevelIndicator, flThumbnail, ivCar, ivFlash, llCapture, progressBar, tvTimer,
          viewFinder);
    }
    // id holds the last id assigned before the break; for example, if the first four views exist
    // but ivFlash is missing, the message names ivFlash in the form package:id/ivFlash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
