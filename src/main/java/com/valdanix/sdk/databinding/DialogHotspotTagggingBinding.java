/*
 * Wraps the inflated dialog_hotspot_taggging layout in one object that holds typed references to
 * its FrameLayout root and to nineteen child views. Callers read fields instead of calling
 * findViewById. Both inflate overloads end in bind, which is also the entry point when the tree
 * was inflated elsewhere. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent. It then throws with that view's resource name, so an instance only exists
 * once every field is non-null.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;
import com.valdanix.sdk.hotspots.ui.HotSpotCustomView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing this
 * layout type.
 */
public final class DialogHotspotTagggingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSkipShoot;

  @NonNull
  public final FrameLayout flDeleteHotSpot;

  @NonNull
  public final FrameLayout flHotSpotContainer;

  /**
   * Typed as the SDK's HotSpotCustomView, so a view of another class under this id makes the
   * assignment in bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final HotSpotCustomView hotspotCustomView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHotSpot;

  @NonNull
  public final RoundedImageView ivProgressShimmer;

  @NonNull
  public final RoundedImageView ivSelectedFrame;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LinearLayout llHotSpot;

  @NonNull
  public final LinearLayout llHotspotTaggingToggle;

  @NonNull
  public final LinearLayout llTagging;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final RecyclerView rvHotspots;

  @NonNull
  public final TextView tvHotSpot;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTag;

  private DialogHotspotTagggingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSkipShoot, @NonNull FrameLayout flDeleteHotSpot,
      @NonNull FrameLayout flHotSpotContainer, @NonNull HotSpotCustomView hotspotCustomView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHotSpot,
      @NonNull RoundedImageView ivProgressShimmer, @NonNull RoundedImageView ivSelectedFrame,
      @NonNull ImageView ivTag, @NonNull LinearLayout llHotSpot,
      @NonNull LinearLayout llHotspotTaggingToggle, @NonNull LinearLayout llTagging,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvFrames,
      @NonNull RecyclerView rvHotspots, @NonNull TextView tvHotSpot, @NonNull TextView tvLine,
      @NonNull TextView tvMessage, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnSkipShoot = btnSkipShoot;
    this.flDeleteHotSpot = flDeleteHotSpot;
    this.flHotSpotContainer = flHotSpotContainer;
    this.hotspotCustomView = hotspotCustomView;
    this.ivDelete = ivDelete;
    this.ivHotSpot = ivHotSpot;
    this.ivProgressShimmer = ivProgressShimmer;
    this.ivSelectedFrame = ivSelectedFrame;
    this.ivTag = ivTag;
    this.llHotSpot = llHotSpot;
    this.llHotspotTaggingToggle = llHotspotTaggingToggle;
    this.llTagging = llTagging;
    this.progressBar = progressBar;
    this.rvFrames = rvFrames;
    this.rvHotspots = rvHotspots;
    this.tvHotSpot = tvHotSpot;
    this.tvLine = tvLine;
    this.tvMessage = tvMessage;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not generate layout params for the root from its XML
   * attributes; use the three-argument form when a container is known.
   */
  @NonNull
  public static DialogHotspotTagggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHotspotTagggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dialog_hotspot_taggging, parent, false);
    // attachToParent true with a null parent throws NullPointerException here; the root is added
    // only after inflation, at the end of parent's children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, but rootView must be this layout's FrameLayout root, not
   * one of its children.
   */
  @NonNull
  public static DialogHotspotTagggingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // remaining lookups and the constructor; success leaves only through the return.
    missingId: {
      id = R.id.btnSkipShoot;
      // findChildViewById searches rootView's children rather than rootView itself and returns
      // null for a root that is not a ViewGroup, so such a root is reported as a missing view.
      TextView btnSkipShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipShoot == null) {
        break missingId;
      }

      id = R.id.flDeleteHotSpot;
      FrameLayout flDeleteHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (flDeleteHotSpot == null) {
        break missingId;
      }

      id = R.id.flHotSpotContainer;
      FrameLayout flHotSpotContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHotSpotContainer == null) {
        break missingId;
      }

      id = R.id.hotspotCustomView;
      HotSpotCustomView hotspotCustomView = ViewBindings.findChildViewById(rootView, id);
      if (hotspotCustomView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHotSpot;
      ImageView ivHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (ivHotSpot == null) {
        break missingId;
      }

      id = R.id.ivProgressShimmer;
      RoundedImageView ivProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressShimmer == null) {
        break missingId;
      }

      id = R.id.ivSelectedFrame;
      RoundedImageView ivSelectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFrame == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.llHotSpot;
      LinearLayout llHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (llHotSpot == null) {
        break missingId;
      }

      id = R.id.llHotspotTaggingToggle;
      LinearLayout llHotspotTaggingToggle = ViewBindings.findChildViewById(rootView, id);
      if (llHotspotTaggingToggle == null) {
        break missingId;
      }

      id = R.id.llTagging;
      LinearLayout llTagging = ViewBindings.findChildViewById(rootView, id);
      if (llTagging == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFrames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.rvHotspots;
      RecyclerView rvHotspots = ViewBindings.findChildViewById(rootView, id);
      if (rvHotspots == null) {
        break missingId;
      }

      id = R.id.tvHotSpot;
      TextView tvHotSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSpot == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all lookups succeed; a root of another type throws
      // ClassCastException here instead.
      return new DialogHotspotTagggingBinding((FrameLayout) rootView, btnSkipShoot, flDeleteHotSpot,
          flHotSpotContainer, hotspotCustomView, ivDelete, ivHotSpot, ivProgressShimmer,
          ivSelectedFrame, ivTag, llHotSpot, llHotspotTaggingToggle, llTagging, progressBar,
          rvFrames, rvHotspots, tvHotSpot, tvLine, tvMessage, tvTag);
    }
    // Example: if ivTag is absent, id still holds R.id.ivTag, and the full name returned here ends
    // in id/ivTag. Only that first gap is named, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced, so callers must read
    // the view name from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
