/*
 * Inflates or wraps the video_preview__dialog layout and exposes its confirm and reshoot buttons,
 * a preview icon, two heading TextViews and a VideoView. Each inflate overload passes the inflated
 * root to bind. bind checks the six children in a fixed order and throws a NullPointerException
 * naming the first missing ID. Otherwise it wraps them with the root, which must be a
 * ConstraintLayout. The fields are final and set once in the private constructor.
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

public final class VideoPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirmVideo;

  @NonNull
  public final AppCompatButton btReshoot;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * The VideoView is only referenced here; loading and starting playback is left to the code
   * holding the binding.
   */
  @NonNull
  public final VideoView videoView;

  private VideoPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirmVideo, @NonNull AppCompatButton btReshoot,
      @NonNull ImageView ivPreviewIcon, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btConfirmVideo = btConfirmVideo;
    this.btReshoot = btReshoot;
    this.ivPreviewIcon = ivPreviewIcon;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, leaving the root detached for the caller
    // to add wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name has a double underscore and must match the layout file exactly for
    // this R constant to resolve. The inflater never attaches; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.video_preview__dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Checks run btConfirmVideo, btReshoot, ivPreviewIcon, tvMainHeading, tvSubHeading, videoView;
    // the first null breaks out with id pointing at that view.
    missingId: {
      id = R.id.btConfirmVideo;
      AppCompatButton btConfirmVideo = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmVideo == null) {
        break missingId;
      }

      id = R.id.btReshoot;
      AppCompatButton btReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btReshoot == null) {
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

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Both buttons and both headings share a type, so keeping the argument order aligned with
      // the constructor is what ties each view to the right field.
      return new VideoPreviewDialogBinding((ConstraintLayout) rootView, btConfirmVideo, btReshoot,
          ivPreviewIcon, tvMainHeading, tvSubHeading, videoView);
    }
    // Reached only through a break, so id is never unassigned here; the resource name makes the
    // message identify the view rather than print a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
