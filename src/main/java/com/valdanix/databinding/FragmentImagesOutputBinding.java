/*
 * Gathers the twenty-five required child views of the fragment_images_output layout, plus its
 * ConstraintLayout root, into one immutable holder. Both inflate paths inflate that layout without
 * attaching it, optionally add it to a parent, and pass the root to bind. bind resolves each id in
 * field order, from cbSelectAll through webView, and stops at the first miss with a
 * NullPointerException naming that id's resource. Only a full set of hits reaches the private
 * constructor, which does no checks of its own and simply copies each argument into the matching
 * final field.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.R;

public final class FragmentImagesOutputBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null once an instance exists, because bind
   * returns only after each lookup succeeded; the fields follow the order of the constructor
   * parameters.
   */
  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout clFailed;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clOutputs;

  @NonNull
  public final ConstraintLayout clSpinView;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ImageView ivFailImage;

  @NonNull
  public final LinearLayout llCompare;

  /**
   * Looked up by R.id.ll_image_type_tabs_container, a snake_case id, while the field name is
   * camelCase; renaming the layout id means changing that lookup in bind too.
   */
  @NonNull
  public final LinearLayout llImageTypeTabsContainer;

  @NonNull
  public final RecyclerView rvFailedReason;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final ShimmerFrameLayout shimmerImages;

  @NonNull
  public final Spinner spinnerInterior;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvEstimated;

  @NonNull
  public final TextView tvFailWarning;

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
   * Argument order must match the call at the end of bind exactly. Several parameters share a type
   * (six ConstraintLayouts counting the root, eight TextViews, three RecyclerViews), so swapping
   * two of them would still compile and bind the wrong view.
   */
  private FragmentImagesOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout clFailed,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clOutputs,
      @NonNull ConstraintLayout clSpinView, @NonNull ConstraintLayout clStatus,
      @NonNull ImageView ivCompare, @NonNull ImageView ivFailImage,
      @NonNull LinearLayout llCompare, @NonNull LinearLayout llImageTypeTabsContainer,
      @NonNull RecyclerView rvFailedReason, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvStatus, @NonNull ShimmerFrameLayout shimmerImages,
      @NonNull Spinner spinnerInterior, @NonNull HorizontalScrollView tabScrollView,
      @NonNull TextView tvCompare, @NonNull TextView tvEstimated, @NonNull TextView tvFailWarning,
      @NonNull TextView tvOutputStatus, @NonNull TextView tvProcessingQueue,
      @NonNull TextView tvRefresh, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.clFailed = clFailed;
    this.clImage = clImage;
    this.clOutputs = clOutputs;
    this.clSpinView = clSpinView;
    this.clStatus = clStatus;
    this.ivCompare = ivCompare;
    this.ivFailImage = ivFailImage;
    this.llCompare = llCompare;
    this.llImageTypeTabsContainer = llImageTypeTabsContainer;
    this.rvFailedReason = rvFailedReason;
    this.rvImages = rvImages;
    this.rvStatus = rvStatus;
    this.shimmerImages = shimmerImages;
    this.spinnerInterior = spinnerInterior;
    this.tabScrollView = tabScrollView;
    this.tvCompare = tvCompare;
    this.tvEstimated = tvEstimated;
    this.tvFailWarning = tvFailWarning;
    this.tvOutputStatus = tvOutputStatus;
    this.tvProcessingQueue = tvProcessingQueue;
    this.tvRefresh = tvRefresh;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, with the narrower ConstraintLayout type that a
    // covariant override of ViewBinding.getRoot allows.
    return rootView;
  }

  @NonNull
  public static FragmentImagesOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, so the inflater
    // returns the layout root rather than the parent, and bind can search under that root.
    View root = inflater.inflate(R.layout.fragment_images_output, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesOutputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup so that, after a break, it holds exactly the id of the
    // view that was not found.
    missingId: {
      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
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

      id = R.id.ivCompare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.ivFailImage;
      ImageView ivFailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFailImage == null) {
        break missingId;
      }

      id = R.id.llCompare;
      LinearLayout llCompare = ViewBindings.findChildViewById(rootView, id);
      if (llCompare == null) {
        break missingId;
      }

      // The only lookup in this method whose id differs from its field name.
      id = R.id.ll_image_type_tabs_container;
      LinearLayout llImageTypeTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageTypeTabsContainer == null) {
        break missingId;
      }

      id = R.id.rvFailedReason;
      RecyclerView rvFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (rvFailedReason == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvStatus;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.shimmerImages;
      ShimmerFrameLayout shimmerImages = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImages == null) {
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

      id = R.id.tvCompare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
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
      // Last lookup; reaching the constructor call below requires all twenty-five results to be
      // non-null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, even
      // when every child was found.
      return new FragmentImagesOutputBinding((ConstraintLayout) rootView, cbSelectAll, clFailed,
          clImage, clOutputs, clSpinView, clStatus, ivCompare, ivFailImage, llCompare,
          llImageTypeTabsContainer, rvFailedReason, rvImages, rvStatus, shimmerImages,
          spinnerInterior, tabScrollView, tvCompare, tvEstimated, tvFailWarning, tvOutputStatus,
          tvProcessingQueue, tvRefresh, tvTime, tvTitle, webView);
    }
    // Example: if the first twenty lookups succeed and tvProcessingQueue is absent, the block is
    // left with id equal to R.id.tvProcessingQueue and the remaining four lookups never run.
    // getResourceName then turns that id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
