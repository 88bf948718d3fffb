/*
 * Inflates or wraps the three_sixty_view_dialog layout and holds typed references to its close
 * ImageView, its Lottie animation view and its ThreeSixtyView. Both inflate overloads end in bind,
 * which looks up each child by ID and builds the binding only when all three are found. If any is
 * absent, bind throws a NullPointerException naming the first missing ID. Callers then read the
 * public fields and hand getRoot to whatever displays the layout.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;
import com.valdanix.sdk.threesixty.ui.ThreeSixtyView;

public final class ThreeSixtyViewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView swipeHint;

  @NonNull
  public final ThreeSixtyView threeSixtyView;

  private ThreeSixtyViewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LottieAnimationView swipeHint, @NonNull ThreeSixtyView threeSixtyView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.swipeHint = swipeHint;
    this.threeSixtyView = threeSixtyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeSixtyViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeSixtyViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters; attaching
    // happens just below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.three_sixty_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeSixtyViewDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order ivClose, swipeHint, threeSixtyView; a break jumps past the return
    // with id still holding the ID that failed, so if several are missing the earliest in this
    // order is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.swipeHint;
      LottieAnimationView swipeHint = ViewBindings.findChildViewById(rootView, id);
      if (swipeHint == null) {
        break missingId;
      }

      id = R.id.threeSixtyView;
      ThreeSixtyView threeSixtyView = ViewBindings.findChildViewById(rootView, id);
      if (threeSixtyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and runs only after every child
      // was found, so a wrong root type gives a ClassCastException rather than the missing-view
      // error.
      return new ThreeSixtyViewDialogBinding((ConstraintLayout) rootView, ivClose, swipeHint,
          threeSixtyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
