/*
 * Binds the fragment_waiting_dialog layout: a FrameLayout root plus thirteen child views held in
 * final public fields, including two AppCompatButtons, image indicators, a LottieAnimationView,
 * text fields and a ProgressBar. inflate builds the tree and passes it to bind. bind resolves each
 * id in declaration order and either returns a fully populated instance or throws, naming the
 * first id it could not find. Nothing is cached, so each inflate or bind call yields a new object.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

/**
 * Implements ViewBinding, whose getRoot contract is met with the FrameLayout root below.
 */
public final class FragmentWaitingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnSkipTagging;

  @NonNull
  public final ImageView ivFramesIndicator;

  @NonNull
  public final ImageView ivReadyIndicator;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView ivUploadIndicator;

  /**
   * The view found under ltWaiting must be a LottieAnimationView; any other class makes the
   * implicit cast in bind fail with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ltWaiting;

  @NonNull
  public final TextView tvContinueFromProject;

  @NonNull
  public final TextView tvFramesProgress;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final TextView tvUploadText;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentWaitingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull AppCompatButton btnSkipTagging,
      @NonNull ImageView ivFramesIndicator, @NonNull ImageView ivReadyIndicator,
      @NonNull ImageView ivTick, @NonNull ImageView ivUploadIndicator,
      @NonNull LottieAnimationView ltWaiting, @NonNull TextView tvContinueFromProject,
      @NonNull TextView tvFramesProgress, @NonNull TextView tvTimeHint,
      @NonNull TextView tvUploadProgress, @NonNull TextView tvUploadText,
      @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkipTagging = btnSkipTagging;
    this.ivFramesIndicator = ivFramesIndicator;
    this.ivReadyIndicator = ivReadyIndicator;
    this.ivTick = ivTick;
    this.ivUploadIndicator = ivUploadIndicator;
    this.ltWaiting = ltWaiting;
    this.tvContinueFromProject = tvContinueFromProject;
    this.tvFramesProgress = tvFramesProgress;
    this.tvTimeHint = tvTimeHint;
    this.tvUploadProgress = tvUploadProgress;
    this.tvUploadText = tvUploadText;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the returned root has no parent.
   */
  @NonNull
  public static FragmentWaitingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is forced so the call returns the layout root itself; attaching is done separately
    // below when asked.
    View root = inflater.inflate(R.layout.fragment_waiting_dialog, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Breaking out of this block is the single failure path; the return inside is the single
    // success path.
    missingId: {
      id = R.id.btnContinue;
      // Lookups go by id alone, so a view with that id anywhere under the root's children matches,
      // and the first match in child order wins.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkipTagging;
      AppCompatButton btnSkipTagging = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipTagging == null) {
        break missingId;
      }

      id = R.id.ivFramesIndicator;
      ImageView ivFramesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFramesIndicator == null) {
        break missingId;
      }

      id = R.id.ivReadyIndicator;
      ImageView ivReadyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivReadyIndicator == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ivUploadIndicator;
      ImageView ivUploadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIndicator == null) {
        break missingId;
      }

      id = R.id.ltWaiting;
      LottieAnimationView ltWaiting = ViewBindings.findChildViewById(rootView, id);
      if (ltWaiting == null) {
        break missingId;
      }

      id = R.id.tvContinueFromProject;
      TextView tvContinueFromProject = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueFromProject == null) {
        break missingId;
      }

      id = R.id.tvFramesProgress;
      TextView tvFramesProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFramesProgress == null) {
        break missingId;
      }

      id = R.id.tvTimeHint;
      TextView tvTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      TextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvUploadText;
      TextView tvUploadText = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadText == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      ProgressBar videoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, so a wrongly typed root fails only after all thirteen
      // views were found.
      return new FragmentWaitingDialogBinding((FrameLayout) rootView, btnContinue, btnSkipTagging,
          ivFramesIndicator, ivReadyIndicator, ivTick, ivUploadIndicator, ltWaiting,
          tvContinueFromProject, tvFramesProgress, tvTimeHint, tvUploadProgress, tvUploadText,
          videoProgressBar);
    }
    // For example, a layout lacking tvTimeHint stops at that check with id still set to
    // R.id.tvTimeHint. The message names that entry even if tvUploadProgress, tvUploadText and
    // videoProgressBar are also missing, because their lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
