/*
 * Holds typed references to the root and twenty-nine child views of the fragment_spin360 layout,
 * so callers reach them as fields instead of repeated lookups. Either inflate overload builds the
 * layout from R.layout.fragment_spin360 and passes its root to bind. A caller that already has an
 * inflated view can call bind directly. bind resolves every child by id and only then calls the
 * private constructor, so a binding never exists half filled: one absent id ends construction with
 * an exception naming that id. getRoot hands back the layout root for callers that need the whole
 * view tree.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.valdanix.R;

/**
 * Immutable after construction: every field is final and assigned once, so a reference read from
 * it stays the same for the life of this binding.
 */
public final class FragmentSpin360Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the given root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null by construction, because bind returns only after all
   * twenty-nine lookups succeed, so callers need no null checks.
   */
  @NonNull
  public final Button btnFullScreen;

  @NonNull
  public final MaterialButton btnGoToHome;

  @NonNull
  public final ConstraintLayout clFailed;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clOutputs;

  @NonNull
  public final ConstraintLayout clPlayer;

  @NonNull
  public final ConstraintLayout clSpinView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final CardView cvPlayerView;

  @NonNull
  public final ImageView ivDropDown;

  @NonNull
  public final ImageView ivFailImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llVideoOutputTabsContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RecyclerView rvFailedReason;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final Spinner spinnerInterior;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final TextView tvCopyLink;

  @NonNull
  public final TextView tvEstimated;

  @NonNull
  public final TextView tvFailWarning;

  @NonNull
  public final TextView tvInputVideo;

  @NonNull
  public final TextView tvOutputStatus;

  @NonNull
  public final TextView tvProcessingQueue;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  /**
   * Private so that instances come only from bind, which has already proved every argument
   * present; the constructor itself only stores references and performs no lookup or validation.
   */
  private FragmentSpin360Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnFullScreen,
      @NonNull MaterialButton btnGoToHome, @NonNull ConstraintLayout clFailed,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clOutputs,
      @NonNull ConstraintLayout clPlayer, @NonNull ConstraintLayout clSpinView,
      @NonNull ConstraintLayout clStatus, @NonNull CardView cvPlayerView,
      @NonNull ImageView ivDropDown, @NonNull ImageView ivFailImage, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llVideoOutputTabsContainer,
      @NonNull PlayerView playerView, @NonNull RecyclerView rvFailedReason,
      @NonNull RecyclerView rvStatus, @NonNull Spinner spinnerInterior,
      @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tvCopyLink,
      @NonNull TextView tvEstimated, @NonNull TextView tvFailWarning, @NonNull TextView tvInputVideo,
      @NonNull TextView tvOutputStatus, @NonNull TextView tvProcessingQueue,
      @NonNull TextView tvRefresh, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnFullScreen = btnFullScreen;
    this.btnGoToHome = btnGoToHome;
    this.clFailed = clFailed;
    this.clImage = clImage;
    this.clOutputs = clOutputs;
    this.clPlayer = clPlayer;
    this.clSpinView = clSpinView;
    this.clStatus = clStatus;
    this.cvPlayerView = cvPlayerView;
    this.ivDropDown = ivDropDown;
    this.ivFailImage = ivFailImage;
    this.llButtons = llButtons;
    this.llCopyLink = llCopyLink;
    this.llVideoOutputTabsContainer = llVideoOutputTabsContainer;
    this.playerView = playerView;
    this.rvFailedReason = rvFailedReason;
    this.rvStatus = rvStatus;
    this.spinnerInterior = spinnerInterior;
    this.tabScrollView = tabScrollView;
    this.tvCopyLink = tvCopyLink;
    this.tvEstimated = tvEstimated;
    this.tvFailWarning = tvFailWarning;
    this.tvInputVideo = tvInputVideo;
    this.tvOutputStatus = tvOutputStatus;
    this.tvProcessingQueue = tvProcessingQueue;
    this.tvRefresh = tvRefresh;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor on every call, which satisfies the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is left unattached, so
   * the caller must add it to a view tree itself.
   */
  @NonNull
  public static FragmentSpin360Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpin360Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but
    // attachment is always left to the explicit addView below rather than done by the inflater.
    View root = inflater.inflate(R.layout.fragment_spin360, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws on a missing view the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Resolves each required child by id in a fixed order and builds the binding only if all are
   * present; that order decides which id is reported when several are absent, e.g. with both
   * clFailed and webView missing, clFailed is checked first and named in the error.
   */
  @NonNull
  public static FragmentSpin360Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed rather than the last one tried.
      id = R.id.btnFullScreen;
      Button btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnGoToHome;
      MaterialButton btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) {
        break missingId;
      }

      id = R.id.clFailed;
      ConstraintLayout clFailed = ViewBindings.findChildViewById(rootView, id);
      if (clFailed == null) {
        break missingId;
      }

      id = R.id.clImage;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.clOutputs;
      ConstraintLayout clOutputs = ViewBindings.findChildViewById(rootView, id);
      if (clOutputs == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.clSpinView;
      ConstraintLayout clSpinView = ViewBindings.findChildViewById(rootView, id);
      if (clSpinView == null) {
        break missingId;
      }

      id = R.id.clStatus;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.cvPlayerView;
      CardView cvPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayerView == null) {
        break missingId;
      }

      id = R.id.ivDropDown;
      ImageView ivDropDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropDown == null) {
        break missingId;
      }

      id = R.id.ivFailImage;
      ImageView ivFailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFailImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llVideoOutputTabsContainer;
      LinearLayout llVideoOutputTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoOutputTabsContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rvFailedReason;
      RecyclerView rvFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (rvFailedReason == null) {
        break missingId;
      }

      id = R.id.rvStatus;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.spinnerInterior;
      Spinner spinnerInterior = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInterior == null) {
        break missingId;
      }

      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tvCopyLink;
      TextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tvEstimated;
      TextView tvEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimated == null) {
        break missingId;
      }

      id = R.id.tvFailWarning;
      TextView tvFailWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvFailWarning == null) {
        break missingId;
      }

      id = R.id.tvInputVideo;
      TextView tvInputVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvInputVideo == null) {
        break missingId;
      }

      id = R.id.tvOutputStatus;
      TextView tvOutputStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputStatus == null) {
        break missingId;
      }

      id = R.id.tvProcessingQueue;
      TextView tvProcessingQueue = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingQueue == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new FragmentSpin360Binding((ConstraintLayout) rootView, btnFullScreen, btnGoToHome,
          clFailed, clImage, clOutputs, clPlayer, clSpinView, clStatus, cvPlayerView, ivDropDown,
          ivFailImage, llButtons, llCopyLink, llVideoOutputTabsContainer, playerView, rvFailedReason,
          rvStatus, spinnerInterior, tabScrollView, tvCopyLink, tvEstimated, tvFailWarning,
          tvInputVideo, tvOutputStatus, tvProcessingQueue, tvRefresh, tvTime, tvTitle, webView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/webView when the last lookup fails, so the message is readable rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying that name, and no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
