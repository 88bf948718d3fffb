/*
 * Wraps the view tree of R.layout.fragment_camera in final, typed references so callers reach its
 * sixteen child views without doing their own lookups. Either inflate overload builds the tree and
 * passes its root to bind. bind finds each child by id and stops at the first one that is absent.
 * Otherwise it hands all sixteen, with the root, to the private constructor. The instance holds no
 * other state, so a binding stays tied to the one view tree it was built from.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.valdanix.sdk.R;
import com.valdanix.sdk.hotspots.data.TapFocusExposure;
import com.valdanix.sdk.shoot.ui.base.GyroView;

public final class FragmentCameraBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view handed to bind, not a child of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraCaptureButton;

  @NonNull
  public final GyroView flLevelIndicator;

  @NonNull
  public final TapFocusExposure flTapToFocus;

  @NonNull
  public final ConstraintLayout flVideoThumbnail;

  @NonNull
  public final TextView halfZoom;

  @NonNull
  public final ImageView ivBackBtn;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivHDbtn;

  @NonNull
  public final FrameLayout llCapture;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final TextView oneZoom;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final ImageView videoCameraCaptureButton;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, and only after every reference has been found
   * non-null; the argument order must match the call at the end of bind.
   */
  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraCaptureButton, @NonNull GyroView flLevelIndicator,
      @NonNull TapFocusExposure flTapToFocus, @NonNull ConstraintLayout flVideoThumbnail,
      @NonNull TextView halfZoom, @NonNull ImageView ivBackBtn, @NonNull ImageView ivCar,
      @NonNull ImageView ivFlash, @NonNull ImageView ivHDbtn, @NonNull FrameLayout llCapture,
      @NonNull LinearLayout llZoom, @NonNull TextView oneZoom,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView tvTimer,
      @NonNull ImageView videoCameraCaptureButton, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.flLevelIndicator = flLevelIndicator;
    this.flTapToFocus = flTapToFocus;
    this.flVideoThumbnail = flVideoThumbnail;
    this.halfZoom = halfZoom;
    this.ivBackBtn = ivBackBtn;
    this.ivCar = ivCar;
    this.ivFlash = ivFlash;
    this.ivHDbtn = ivHDbtn;
    this.llCapture = llCapture;
    this.llZoom = llZoom;
    this.oneZoom = oneZoom;
    this.progressBar = progressBar;
    this.tvTimer = tvTimer;
    this.videoCameraCaptureButton = videoCameraCaptureButton;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root unattached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching
    // always happens separately below, and attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names the view that was missing.
    int id;
    // Any lookup returning null breaks out of this labeled block and skips the return; lookups run
    // in the order written, so if both halfZoom and ivCar are absent, only halfZoom is reported.
    missingId: {
      id = R.id.cameraCaptureButton;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // result is cast to the declared type at the assignment, so a view of another type throws
      // ClassCastException instead of yielding null.
      ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.flLevelIndicator;
      GyroView flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (flLevelIndicator == null) {
        break missingId;
      }

      id = R.id.flTapToFocus;
      TapFocusExposure flTapToFocus = ViewBindings.findChildViewById(rootView, id);
      if (flTapToFocus == null) {
        break missingId;
      }

      id = R.id.flVideoThumbnail;
      ConstraintLayout flVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.halfZoom;
      TextView halfZoom = ViewBindings.findChildViewById(rootView, id);
      if (halfZoom == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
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

      id = R.id.ivHDbtn;
      ImageView ivHDbtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHDbtn == null) {
        break missingId;
      }

      id = R.id.llCapture;
      FrameLayout llCapture = ViewBindings.findChildViewById(rootView, id);
      if (llCapture == null) {
        break missingId;
      }

      id = R.id.llZoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.oneZoom;
      TextView oneZoom = ViewBindings.findChildViewById(rootView, id);
      if (oneZoom == null) {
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

      id = R.id.videoCameraCaptureButton;
      ImageView videoCameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (videoCameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraCaptureButton,
          flLevelIndicator, flTapToFocus, flVideoThumbnail, halfZoom, ivBackBtn, ivCar, ivFlash,
          ivHDbtn, llCapture, llZoom, oneZoom, progressBar, tvTimer, videoCameraCaptureButton,
          viewFinder);
    }
    // Turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception, so callers never receive a binding with absent
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
