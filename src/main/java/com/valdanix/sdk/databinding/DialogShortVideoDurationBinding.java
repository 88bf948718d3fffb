/*
 * Gives typed access to the eight views of the dialog_short_video_duration layout, including a
 * VideoView, an AppCompatButton and two nested ConstraintLayouts, clButton and clButtonContent.
 * inflate turns the layout into a tree and passes its root to bind. bind resolves each id in a
 * fixed order and builds an instance only when all eight are found; otherwise it throws a
 * NullPointerException naming the first id that was missing. Fields are public and final, set once
 * by the private constructor, and the root is reached through getRoot.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogShortVideoDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * A ConstraintLayout separate from rootView, looked up by its own id among the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clButtonContent;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvSubHeading2;

  @NonNull
  public final VideoView videoView;

  private DialogShortVideoDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ConstraintLayout clButton,
      @NonNull ConstraintLayout clButtonContent, @NonNull ImageView ivPreviewIcon,
      @NonNull TextView tvMainHeading, @NonNull TextView tvSubHeading,
      @NonNull TextView tvSubHeading2, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clButton = clButton;
    this.clButtonContent = clButtonContent;
    this.ivPreviewIcon = ivPreviewIcon;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvSubHeading2 = tvSubHeading2;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortVideoDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortVideoDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the layout root for bind; attaching afterwards
    // through addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_short_video_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortVideoDurationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the missing view's id in it; if everything up
    // to tvSubHeading2 is found and videoView is absent, the message names videoView after seven
    // successful searches.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clButtonContent;
      ConstraintLayout clButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (clButtonContent == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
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

      id = R.id.tvSubHeading2;
      TextView tvSubHeading2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading2 == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new DialogShortVideoDurationBinding((ConstraintLayout) rootView, btnConfirm, clButton,
          clButtonContent, ivPreviewIcon, tvMainHeading, tvSubHeading, tvSubHeading2, videoView);
    }
    // getResourceName yields the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
