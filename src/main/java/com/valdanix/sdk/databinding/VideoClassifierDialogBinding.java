/*
 * Binds the video_classifier_dialog layout, the largest of these bindings, to fifteen typed view
 * references. The views include a reshoot button with its own progress bar, two nested
 * ConstraintLayouts, three images, a Lottie animation and eight text views. inflate creates the
 * tree and forwards its root to bind. bind finds every view by id in a fixed order and, only if
 * none is missing, constructs the binding whose public final fields callers use to drive the
 * dialog.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

public final class VideoClassifierDialogBinding implements ViewBinding {
  /**
   * Outer root of the layout; the two ConstraintLayout fields below are separate views nested
   * inside it, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnReshoot;

  @NonNull
  public final ProgressBar buttonProgressBar;

  /**
   * Nested ConstraintLayout found by id under the root, independent of rootView even though both
   * share a type.
   */
  @NonNull
  public final ConstraintLayout clClassifier;

  @NonNull
  public final ConstraintLayout clClassifierStatus;

  @NonNull
  public final ImageView ivClassificationClose;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final ImageView ivResultClose;

  /**
   * Typed as the Lottie library's animation view, so the layout must declare that class for this
   * id or bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ltProgress;

  @NonNull
  public final TextView tvEstimated;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvResultMessage;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * Takes the root plus fifteen views in the same order bind finds them; adding a view to the
   * layout means extending this signature, the fields and bind together.
   */
  private VideoClassifierDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnReshoot, @NonNull ProgressBar buttonProgressBar,
      @NonNull ConstraintLayout clClassifier, @NonNull ConstraintLayout clClassifierStatus,
      @NonNull ImageView ivClassificationClose, @NonNull ImageView ivQualityIcon,
      @NonNull ImageView ivResultClose, @NonNull LottieAnimationView ltProgress,
      @NonNull TextView tvEstimated, @NonNull TextView tvMessage, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressText, @NonNull TextView tvResultMessage,
      @NonNull TextView tvResultTitle, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnReshoot = btnReshoot;
    this.buttonProgressBar = buttonProgressBar;
    this.clClassifier = clClassifier;
    this.clClassifierStatus = clClassifierStatus;
    this.ivClassificationClose = ivClassificationClose;
    this.ivQualityIcon = ivQualityIcon;
    this.ivResultClose = ivResultClose;
    this.ltProgress = ltProgress;
    this.tvEstimated = tvEstimated;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvProgressText = tvProgressText;
    this.tvResultMessage = tvResultMessage;
    this.tvResultTitle = tvResultTitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoClassifierDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root has no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoClassifierDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching happens in the addView call below. A true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.video_classifier_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoClassifierDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The fifteen lookups share one id variable and one exit: the first null breaks out, so later
    // views are never searched. For example, a layout lacking only tvTimer passes fourteen lookups
    // and then throws naming tvTimer.
    missingId: {
      id = R.id.btnReshoot;
      AppCompatButton btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.buttonProgressBar;
      // The generic lookup is cast on assignment, so an id reused for a view of another class
      // throws ClassCastException instead of returning null.
      ProgressBar buttonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonProgressBar == null) {
        break missingId;
      }

      id = R.id.clClassifier;
      // Both nested layouts are looked up below rootView, so a match is a descendant, not the root
      // itself.
      ConstraintLayout clClassifier = ViewBindings.findChildViewById(rootView, id);
      if (clClassifier == null) {
        break missingId;
      }

      id = R.id.clClassifierStatus;
      ConstraintLayout clClassifierStatus = ViewBindings.findChildViewById(rootView, id);
      if (clClassifierStatus == null) {
        break missingId;
      }

      id = R.id.ivClassificationClose;
      ImageView ivClassificationClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClassificationClose == null) {
        break missingId;
      }

      id = R.id.ivQualityIcon;
      ImageView ivQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityIcon == null) {
        break missingId;
      }

      id = R.id.ivResultClose;
      ImageView ivResultClose = ViewBindings.findChildViewById(rootView, id);
      if (ivResultClose == null) {
        break missingId;
      }

      id = R.id.ltProgress;
      LottieAnimationView ltProgress = ViewBindings.findChildViewById(rootView, id);
      if (ltProgress == null) {
        break missingId;
      }

      id = R.id.tvEstimated;
      TextView tvEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimated == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvResultMessage;
      TextView tvResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvResultMessage == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass; the root must itself be a ConstraintLayout for
      // this cast to succeed.
      return new VideoClassifierDialogBinding((ConstraintLayout) rootView, btnReshoot,
          buttonProgressBar, clClassifier, clClassifierStatus, ivClassificationClose, ivQualityIcon,
          ivResultClose, ltProgress, tvEstimated, tvMessage, tvProgress, tvProgressText,
          tvResultMessage, tvResultTitle, tvTimer);
    }
    // id still holds the last assigned value, which is the id of the view whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
