/*
 * Inflates or wraps the video_shoot_state_dialog layout and keeps typed references to its eleven
 * named children: yes and no buttons, two LinearLayouts, two icons, a RecyclerView and four
 * TextViews. Both inflate overloads end in bind, which looks each child up by ID in field order. A
 * missing child stops the lookups and produces a NullPointerException naming its ID. When all
 * eleven are found, the private constructor stores them with the ConstraintLayout root, so no
 * public field is null once a binding exists.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class VideoShootStateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * Declared as LinearLayout, so the view carrying this ID in the layout must be a LinearLayout or
   * a subclass for the lookup's assignment to succeed.
   */
  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final LinearLayout llCompletedStateCount;

  /**
   * Only the RecyclerView is bound; its adapter and layout manager are set by the code holding
   * this binding.
   */
  @NonNull
  public final RecyclerView rvShootState;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompletedStateCount;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  private VideoShootStateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull LinearLayout clButton, @NonNull ImageView ivBack, @NonNull ImageView ivPreviewIcon,
      @NonNull LinearLayout llCompletedStateCount, @NonNull RecyclerView rvShootState,
      @NonNull TextView tvComplete, @NonNull TextView tvCompletedStateCount,
      @NonNull TextView tvMainHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clButton = clButton;
    this.ivBack = ivBack;
    this.ivPreviewIcon = ivPreviewIcon;
    this.llCompletedStateCount = llCompletedStateCount;
    this.rvShootState = rvShootState;
    this.tvComplete = tvComplete;
    this.tvCompletedStateCount = tvCompletedStateCount;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoShootStateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoShootStateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the parent's layout parameters while making
    // attachToParent decide the attaching; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.video_shoot_state_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoShootStateDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // The eleven lookups run btnNo through tvSubHeading; when several views are absent, the error
    // reports the first in this order, for example btnYes before rvShootState.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.clButton;
      LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.llCompletedStateCount;
      LinearLayout llCompletedStateCount = ViewBindings.findChildViewById(rootView, id);
      if (llCompletedStateCount == null) {
        break missingId;
      }

      id = R.id.rvShootState;
      RecyclerView rvShootState = ViewBindings.findChildViewById(rootView, id);
      if (rvShootState == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvCompletedStateCount;
      TextView tvCompletedStateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedStateCount == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The argument order must match the constructor: the two buttons, the two LinearLayouts, the
      // two ImageViews and the four TextViews each share a type, so a swap compiles but binds the
      // wrong view.
      return new VideoShootStateDialogBinding((ConstraintLayout) rootView, btnNo, btnYes, clButton,
          ivBack, ivPreviewIcon, llCompletedStateCount, rvShootState, tvComplete,
          tvCompletedStateCount, tvMainHeading, tvSubHeading);
    }
    // id holds the ID of whichever lookup broke out of the block, and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
