/*
 * Gives typed access to the views of the dialog_progress_app layout. inflate builds the view tree
 * and passes its root to bind, which finds the three required children by id and stores them in
 * final fields. bind either returns a complete binding or throws, so no caller ever gets a binding
 * with a missing view. getRoot hands back the root so the caller can place or show it.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.R;

public final class DialogProgressAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LottieAnimationView pbSettingUp;

  @NonNull
  public final TextView tvMessage;

  private DialogProgressAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull LottieAnimationView pbSettingUp,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.pbSettingUp = pbSettingUp;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params, so the layout_* attributes on the
    // layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself: a given parent only supplies layout params, and
    // attaching happens below through addView.
    View root = inflater.inflate(R.layout.dialog_progress_app, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressAppBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed. Views
    // after the first missing one are never checked.
    missingId: {
      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.pbSettingUp;
      LottieAnimationView pbSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (pbSettingUp == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DialogProgressAppBinding((ConstraintLayout) rootView, llLoader, pbSettingUp,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
