/*
 * Binds the eight required views of the R.layout.fragment_hotspot_create_project layout to typed
 * public fields: a button, a message container, an image, a loader row, a Lottie animation view
 * and three text views. inflate creates the tree, optionally adds it to a parent, and hands it to
 * bind. bind looks up each id in a fixed order and throws as soon as one is absent. An instance
 * exists only when every view was found and the top view is a ConstraintLayout.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

public final class FragmentHotspotCreateProjectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatButton btnExit;

  public final ConstraintLayout clMessage;

  public final ImageView ivPreviewIcon;

  public final LinearLayout llLoader;

  public final LottieAnimationView pbSettingUp;

  public final TextView tvMainHeading;

  public final TextView tvSettingUp;

  public final TextView tvSubHeading;

  private FragmentHotspotCreateProjectBinding(ConstraintLayout rootView,
      AppCompatButton btnExit, ConstraintLayout clMessage,
      ImageView ivPreviewIcon, LinearLayout llLoader,
      LottieAnimationView pbSettingUp, TextView tvMainHeading,
      TextView tvSettingUp, TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.clMessage = clMessage;
    this.ivPreviewIcon = ivPreviewIcon;
    this.llLoader = llLoader;
    this.pbSettingUp = pbSettingUp;
    this.tvMainHeading = tvMainHeading;
    this.tvSettingUp = tvSettingUp;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentHotspotCreateProjectBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build layout params from. The width, height
    // and margins set on the layout's top element are therefore dropped until the caller adds the
    // root to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentHotspotCreateProjectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the inflated top view and not parent; adding it by hand
    // afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.fragment_hotspot_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is cast to its variable's type. A view whose id matches but whose class
   * differs therefore fails with ClassCastException rather than the missing-view error.
   */
  public static FragmentHotspotCreateProjectBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order. If btnExit is found but clMessage is not, id still holds
      // R.id.clMessage when the block is left, and the message names that entry.
      id = R.id.btnExit;
      AppCompatButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.clMessage;
      ConstraintLayout clMessage = ViewBindings.findChildViewById(rootView, id);
      if (clMessage == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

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

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvSettingUp;
      TextView tvSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingUp == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all eight views were found.
      return new FragmentHotspotCreateProjectBinding((ConstraintLayout) rootView, btnExit,
          clMessage, ivPreviewIcon, llLoader, pbSettingUp, tvMainHeading, tvSettingUp,
          tvSubHeading);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
