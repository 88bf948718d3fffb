/*
 * Binds the interior_tagging_dialog layout to eighteen typed, non-null child views plus its
 * ConstraintLayout root. Both inflate overloads inflate without attaching, optionally attach by
 * hand, and then call bind. bind searches for each id in a fixed order and either returns a
 * complete binding or throws a NullPointerException naming the first id it could not find. The
 * class only locates views; it sets no listeners, adapters or content on any of them.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class InteriorTaggingDialogBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field refers to a view that bind found, so none of them is null once a binding
   * exists.
   */
  @NonNull
  public final AppCompatButton btnCancelDialog;

  @NonNull
  public final AppCompatButton btnSaveHotspot;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clEditInteriorHotspot;

  @NonNull
  public final CardView cvHotspotFrames;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivDeleteHotspot;

  @NonNull
  public final ImageView ivEditHotspot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHotspotIndicator;

  /**
   * Only located here: no adapter or layout manager is set by this class, so the caller must
   * provide them before the list shows any items.
   */
  @NonNull
  public final RecyclerView rvHotspotFocusShot;

  /**
   * Typed as android.widget.Switch, so the layout element with this id must be that class or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchAIHotspot;

  @NonNull
  public final TextView tvAIHotspotCount;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvManualHotspotCount;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * No settings or page are applied here; any WebView configuration belongs to whoever uses the
   * binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private: bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private InteriorTaggingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialog, @NonNull AppCompatButton btnSaveHotspot,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clButtons,
      @NonNull ConstraintLayout clEditInteriorHotspot, @NonNull CardView cvHotspotFrames,
      @NonNull ImageView ivCloseEdit, @NonNull ImageView ivDeleteHotspot,
      @NonNull ImageView ivEditHotspot, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llHotspotIndicator, @NonNull RecyclerView rvHotspotFocusShot,
      @NonNull Switch switchAIHotspot, @NonNull TextView tvAIHotspotCount,
      @NonNull TextView tvMainTitle, @NonNull TextView tvManualHotspotCount,
      @NonNull TextView tvSubTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnSaveHotspot = btnSaveHotspot;
    this.clButton = clButton;
    this.clButtons = clButtons;
    this.clEditInteriorHotspot = clEditInteriorHotspot;
    this.cvHotspotFrames = cvHotspotFrames;
    this.ivCloseEdit = ivCloseEdit;
    this.ivDeleteHotspot = ivDeleteHotspot;
    this.ivEditHotspot = ivEditHotspot;
    this.ivIcon = ivIcon;
    this.llHotspotIndicator = llHotspotIndicator;
    this.rvHotspotFocusShot = rvHotspotFocusShot;
    this.switchAIHotspot = switchAIHotspot;
    this.tvAIHotspotCount = tvAIHotspotCount;
    this.tvMainTitle = tvMainTitle;
    this.tvManualHotspotCount = tvManualHotspotCount;
    this.tvSubTitle = tvSubTitle;
    this.webView = webView;
  }

  /**
   * Typed as ConstraintLayout so the root can be used with its layout API directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without container layout params; the caller decides where it
   * goes.
   */
  @NonNull
  public static InteriorTaggingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteriorTaggingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the new root instead of the parent, so
    // bind gets the right view.
    View root = inflater.inflate(R.layout.interior_tagging_dialog, parent, false);
    // When this is true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteriorTaggingDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // A miss at any step breaks to the code after this block, and id then names the view that was
    // not found.
    missingId: {
      // The order of these lookups decides which id is reported: if clButton and webView are both
      // missing, only clButton appears in the message.
      id = R.id.btnCancelDialog;
      AppCompatButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnSaveHotspot;
      AppCompatButton btnSaveHotspot = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveHotspot == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clEditInteriorHotspot;
      ConstraintLayout clEditInteriorHotspot = ViewBindings.findChildViewById(rootView, id);
      if (clEditInteriorHotspot == null) {
        break missingId;
      }

      id = R.id.cvHotspotFrames;
      CardView cvHotspotFrames = ViewBindings.findChildViewById(rootView, id);
      if (cvHotspotFrames == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivDeleteHotspot;
      ImageView ivDeleteHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHotspot == null) {
        break missingId;
      }

      id = R.id.ivEditHotspot;
      ImageView ivEditHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHotspot == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llHotspotIndicator;
      LinearLayout llHotspotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llHotspotIndicator == null) {
        break missingId;
      }

      id = R.id.rvHotspotFocusShot;
      RecyclerView rvHotspotFocusShot = ViewBindings.findChildViewById(rootView, id);
      if (rvHotspotFocusShot == null) {
        break missingId;
      }

      id = R.id.switchAIHotspot;
      Switch switchAIHotspot = ViewBindings.findChildViewById(rootView, id);
      if (switchAIHotspot == null) {
        break missingId;
      }

      id = R.id.tvAIHotspotCount;
      TextView tvAIHotspotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAIHotspotCount == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvManualHotspotCount;
      TextView tvManualHotspotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManualHotspotCount == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Runs only if all eighteen lookups succeeded; the root must be a ConstraintLayout,
      // otherwise the cast throws.
      return new InteriorTaggingDialogBinding((ConstraintLayout) rootView, btnCancelDialog,
          btnSaveHotspot, clButton, clButtons, clEditInteriorHotspot, cvHotspotFrames, ivCloseEdit,
          ivDeleteHotspot, ivEditHotspot, ivIcon, llHotspotIndicator, rvHotspotFocusShot,
          switchAIHotspot, tvAIHotspotCount, tvMainTitle, tvManualHotspotCount, tvSubTitle, webView);
    }
    // Converts the numeric id into its package:type/entry resource name so the error message can
    // be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
