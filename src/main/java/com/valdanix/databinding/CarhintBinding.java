/*
 * Binds the car hint layout to typed fields for its back image, okay button, toolbar area and
 * heading, following the same inflate-then-bind path. The root view is itself exposed as carHint,
 * so carHint and the value returned by getRoot are the same object. bind fills the fields only
 * when every child lookup succeeds and otherwise throws with the missing view's resource name.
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

public final class CarhintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout carHint;

  @NonNull
  public final ImageView ivBackGif;

  @NonNull
  public final TextView okayButton;

  @NonNull
  public final LinearLayout toolbarBackground;

  @NonNull
  public final TextView tvHeading;

  private CarhintBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout carHint,
      @NonNull ImageView ivBackGif, @NonNull TextView okayButton,
      @NonNull LinearLayout toolbarBackground, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.carHint = carHint;
    this.ivBackGif = ivBackGif;
    this.okayButton = okayButton;
    this.toolbarBackground = toolbarBackground;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarhintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarhintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.carhint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarhintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as the carHint view, so no lookup is needed; the cast runs before any
      // search, so a root of another type fails with ClassCastException first.
      ConstraintLayout carHint = (ConstraintLayout) rootView;

      // id is set before each lookup so a break carries the first missing ID out of the block.
      id = R.id.ivBackGif;
      ImageView ivBackGif = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGif == null) {
        break missingId;
      }

      id = R.id.okayButton;
      TextView okayButton = ViewBindings.findChildViewById(rootView, id);
      if (okayButton == null) {
        break missingId;
      }

      // The resource ID uses toolbar_background while the field uses toolbarBackground.
      id = R.id.toolbar_background;
      LinearLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      // The same root object fills both the rootView and carHint slots.
      return new CarhintBinding((ConstraintLayout) rootView, carHint, ivBackGif, okayButton,
          toolbarBackground, tvHeading);
    }
    // Reached only after a break; it resolves the stored ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
