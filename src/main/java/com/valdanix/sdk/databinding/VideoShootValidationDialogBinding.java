/*
 * Wraps one inflated video_shoot_validation_dialog view tree and gives callers its 28 child views
 * as typed, non-null fields. A caller either uses an inflate overload, which delegates to bind, or
 * passes an already inflated root straight to bind. bind looks up each id in a fixed sequence,
 * stops at the first absent one and throws, so a binding instance exists only when every view was
 * found. The fields are final and set once in the private constructor; the binding holds
 * references to the views but does not create, detach or change them.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.sdk.CustomSeekBar;
import com.valdanix.sdk.PieChartView;
import com.valdanix.sdk.R;

public final class VideoShootValidationDialogBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below refers to a view found by its matching id during bind. bind never
   * passes null, so each field stays non-null for the life of the binding.
   */
  @NonNull
  public final AppCompatButton btConfirmVideo;

  @NonNull
  public final AppCompatButton btReshoot;

  @NonNull
  public final ConstraintLayout clAnalyzer;

  @NonNull
  public final CardView clTextureView;

  @NonNull
  public final ConstraintLayout clTimeBar;

  @NonNull
  public final ConstraintLayout clTitles;

  @NonNull
  public final FrameLayout flPieChart;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llFailReason;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LottieAnimationView pbSettingUp;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final CustomSeekBar timeBar;

  @NonNull
  public final ShimmerFrameLayout timeBarShimmer;

  @NonNull
  public final TextView tvAnalyzingPercentage;

  @NonNull
  public final TextView tvCropToast;

  @NonNull
  public final TextView tvCropVehicle;

  @NonNull
  public final TextView tvCropped;

  @NonNull
  public final TextView tvIncompleteShoot;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final View viewBlackLayer;

  /**
   * Private, so an instance can only come from bind, which has already checked each argument for
   * null. The parameters follow the same order as the lookups in bind.
   */
  private VideoShootValidationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirmVideo, @NonNull AppCompatButton btReshoot,
      @NonNull ConstraintLayout clAnalyzer, @NonNull CardView clTextureView,
      @NonNull ConstraintLayout clTimeBar, @NonNull ConstraintLayout clTitles,
      @NonNull FrameLayout flPieChart, @NonNull ImageView ivForward, @NonNull ImageView ivPlayPause,
      @NonNull ImageView ivPreviewIcon, @NonNull ImageView ivRewind, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llFailReason, @NonNull LinearLayout llLoader,
      @NonNull LottieAnimationView pbSettingUp, @NonNull PieChartView pieChart,
      @NonNull TextureView textureView, @NonNull CustomSeekBar timeBar,
      @NonNull ShimmerFrameLayout timeBarShimmer, @NonNull TextView tvAnalyzingPercentage,
      @NonNull TextView tvCropToast, @NonNull TextView tvCropVehicle, @NonNull TextView tvCropped,
      @NonNull TextView tvIncompleteShoot, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading, @NonNull TextView tvTimer, @NonNull View viewBlackLayer) {
    this.rootView = rootView;
    this.btConfirmVideo = btConfirmVideo;
    this.btReshoot = btReshoot;
    this.clAnalyzer = clAnalyzer;
    this.clTextureView = clTextureView;
    this.clTimeBar = clTimeBar;
    this.clTitles = clTitles;
    this.flPieChart = flPieChart;
    this.ivForward = ivForward;
    this.ivPlayPause = ivPlayPause;
    this.ivPreviewIcon = ivPreviewIcon;
    this.ivRewind = ivRewind;
    this.llButtons = llButtons;
    this.llFailReason = llFailReason;
    this.llLoader = llLoader;
    this.pbSettingUp = pbSettingUp;
    this.pieChart = pieChart;
    this.textureView = textureView;
    this.timeBar = timeBar;
    this.timeBarShimmer = timeBarShimmer;
    this.tvAnalyzingPercentage = tvAnalyzingPercentage;
    this.tvCropToast = tvCropToast;
    this.tvCropVehicle = tvCropVehicle;
    this.tvCropped = tvCropped;
    this.tvIncompleteShoot = tvIncompleteShoot;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvTimer = tvTimer;
    this.viewBlackLayer = viewBlackLayer;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, not a copy or a re-inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static VideoShootValidationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, LayoutInflater uses it to build layout params for the root, and
   * attachToParent decides whether the root is also added to it. Passing true with a null parent
   * fails with a NullPointerException at addView.
   */
  @NonNull
  public static VideoShootValidationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the returned view is the layout's own root rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.video_shoot_validation_dialog, parent, false);
    // The view is added after inflation and before binding, so it is already in the parent's
    // hierarchy when bind runs; a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout and checks it against the layout's required
   * ids.
   */
  @NonNull
  public static VideoShootValidationDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the one that was
    // missing, and the error message after the block uses it.
    int id;
    // Labeled block that gives every missing view a single exit: each failed lookup breaks here,
    // while the success path returns from inside, so code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If btConfirmVideo exists but
      // btReshoot does not, id is left at R.id.btReshoot and the message names that view, even if
      // later views are also missing.
      id = R.id.btConfirmVideo;
      // findChildViewById searches beneath the root and returns null when no descendant has the
      // id. The result is assigned to the declared type without a check, so a view of another type
      // fails here with a ClassCastException.
      AppCompatButton btConfirmVideo = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmVideo == null) {
        break missingId;
      }

      id = R.id.btReshoot;
      AppCompatButton btReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btReshoot == null) {
        break missingId;
      }

      id = R.id.clAnalyzer;
      ConstraintLayout clAnalyzer = ViewBindings.findChildViewById(rootView, id);
      if (clAnalyzer == null) {
        break missingId;
      }

      id = R.id.clTextureView;
      CardView clTextureView = ViewBindings.findChildViewById(rootView, id);
      if (clTextureView == null) {
        break missingId;
      }

      id = R.id.clTimeBar;
      ConstraintLayout clTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (clTimeBar == null) {
        break missingId;
      }

      id = R.id.clTitles;
      ConstraintLayout clTitles = ViewBindings.findChildViewById(rootView, id);
      if (clTitles == null) {
        break missingId;
      }

      id = R.id.flPieChart;
      FrameLayout flPieChart = ViewBindings.findChildViewById(rootView, id);
      if (flPieChart == null) {
        break missingId;
      }

      id = R.id.ivForward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.ivRewind;
      ImageView ivRewind = ViewBindings.findChildViewById(rootView, id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llFailReason;
      LinearLayout llFailReason = ViewBindings.findChildViewById(rootView, id);
      if (llFailReason == null) {
        break missingId;
      }

      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.pbSettingUp;
      // A missing animation view is handled the same as any other missing view; every lookup in
      // this method is required.
      LottieAnimationView pbSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (pbSettingUp == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.timeBar;
      CustomSeekBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.timeBarShimmer;
      ShimmerFrameLayout timeBarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (timeBarShimmer == null) {
        break missingId;
      }

      id = R.id.tvAnalyzingPercentage;
      TextView tvAnalyzingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzingPercentage == null) {
        break missingId;
      }

      id = R.id.tvCropToast;
      TextView tvCropToast = ViewBindings.findChildViewById(rootView, id);
      if (tvCropToast == null) {
        break missingId;
      }

      id = R.id.tvCropVehicle;
      TextView tvCropVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvCropVehicle == null) {
        break missingId;
      }

      id = R.id.tvCropped;
      TextView tvCropped = ViewBindings.findChildViewById(rootView, id);
      if (tvCropped == null) {
        break missingId;
      }

      id = R.id.tvIncompleteShoot;
      TextView tvIncompleteShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteShoot == null) {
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

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the lookup; only its
      // absence causes failure.
      id = R.id.viewBlackLayer;
      View viewBlackLayer = ViewBindings.findChildViewById(rootView, id);
      if (viewBlackLayer == null) {
        break missingId;
      }

      // Reached only after all 28 lookups succeed. The root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new VideoShootValidationDialogBinding((ConstraintLayout) rootView, btConfirmVideo,
          btReshoot, clAnalyzer, clTextureView, clTimeBar, clTitles, flPieChart, ivForward,
          ivPlayPause, ivPreviewIcon, ivRewind, llButtons, llFailReason, llLoader, pbSettingUp,
          pieChart, textureView, timeBar, timeBarShimmer, tvAnalyzingPercentage, tvCropToast,
          tvCropVehicle, tvCropped, tvIncompleteShoot, tvMainHeading, tvSubHeading, tvTimer,
          viewBlackLayer);
    }
    // Turns the numeric id into its resource name so the exception text identifies the view, as in
    // the btReshoot case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException propagates to the inflate or bind caller, and no partial binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
