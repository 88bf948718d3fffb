/*
 * Binds the activity_shoot layout: a ConstraintLayout root and the FrameLayout flCamerFragment
 * under it. inflate builds the views from R.layout.activity_shoot and hands the root to bind. bind
 * looks up flCamerFragment by id and builds the binding only if it is found, throwing a
 * NullPointerException with the id's resource name otherwise.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ActivityShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flCamerFragment;

  private ActivityShootBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flCamerFragment) {
    this.rootView = rootView;
    this.flCamerFragment = flCamerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root from its layout_*
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.flCamerFragment;
      FrameLayout flCamerFragment = ViewBindings.findChildViewById(rootView, id);
      if (flCamerFragment == null) {
        break missingId;
      }

      // Reached only once flCamerFragment was found; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ActivityShootBinding((ConstraintLayout) rootView, flCamerFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
