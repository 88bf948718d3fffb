/*
 * Gives typed references to the root and five child views of the camera_switch_mode_overlay
 * layout: an inner ConstraintLayout and four TextViews. The inflate overloads inflate the layout
 * and pass its root to bind, which finds each child by id in order. Bind returns a binding only
 * when all five are present and otherwise throws a NullPointerException naming the first missing
 * one.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class CameraSwitchModeOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, once every lookup has succeeded, so all five child fields are non-null.
   */
  private CameraSwitchModeOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull TextView infoText1, @NonNull TextView infoText2,
      @NonNull TextView nextBtn, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.nextBtn = nextBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSwitchModeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSwitchModeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off the inflater returns the layout root rather than the parent, and bind
    // can use it directly.
    View root = inflater.inflate(R.layout.camera_switch_mode_overlay, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraSwitchModeOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup records its id before searching, so a null result breaks out with that id in
    // hand. If infoText2 is missing, id ends as R.id.infoText2 and nextBtn and txtTitle are
    // skipped.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.infoText2;
      TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Here the resource id is txtTitle, matching the field, unlike the overlays that look up
      // txt_title.
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CameraSwitchModeOverlayBinding((ConstraintLayout) rootView, clTitle, infoText1,
          infoText2, nextBtn, txtTitle);
    }
    // The message carries the full resource name of the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
