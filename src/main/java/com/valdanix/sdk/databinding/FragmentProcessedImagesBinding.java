/*
 * Binds the views of the fragment_processed_images layout, whose root is a LinearLayout, to public
 * final fields. inflate inflates that layout and hands its root to bind. bind finds each required
 * child by id and throws at the first one missing; otherwise it builds the binding through the
 * private constructor. The bound views include this SDK's ThreeSixtyView alongside platform,
 * AppCompat and RecyclerView widgets, and each is looked up the same way.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;
import com.valdanix.sdk.threesixty.ui.ThreeSixtyView;

/**
 * The class is final with a private constructor, so every instance comes from bind and carries
 * non-null references to all fourteen children.
 */
public final class FragmentProcessedImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackShowImages;

  @NonNull
  public final LinearLayout llBeforeAfterImages;

  @NonNull
  public final LinearLayout llThreeSixtyView;

  /**
   * The field name comes from the id my_toolbar, so search layouts and code by R.id.my_toolbar
   * rather than by this name.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RecyclerView rvFocused;

  @NonNull
  public final RecyclerView rvImagesBackgroundRemoved;

  @NonNull
  public final RecyclerView rvInteriors;

  /**
   * The layout must declare a ThreeSixtyView for the id threeSixtyView, or the assignment in bind
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ThreeSixtyView threeSixtyView;

  @NonNull
  public final TextView tvFocused;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvReshoot;

  /**
   * The field name comes from the id tv_three_sixty_view, which is the name the lookup in bind
   * uses.
   */
  @NonNull
  public final TextView tvThreeSixtyView;

  @NonNull
  public final TextView tvViewGif;

  @NonNull
  public final TextView tvYourEmailIdReplaced;

  /**
   * Only bind calls this, after every view has been found, so the constructor just stores the
   * references.
   */
  private FragmentProcessedImagesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackShowImages, @NonNull LinearLayout llBeforeAfterImages,
      @NonNull LinearLayout llThreeSixtyView, @NonNull Toolbar myToolbar,
      @NonNull RecyclerView rvFocused, @NonNull RecyclerView rvImagesBackgroundRemoved,
      @NonNull RecyclerView rvInteriors, @NonNull ThreeSixtyView threeSixtyView,
      @NonNull TextView tvFocused, @NonNull TextView tvInterior, @NonNull TextView tvReshoot,
      @NonNull TextView tvThreeSixtyView, @NonNull TextView tvViewGif,
      @NonNull TextView tvYourEmailIdReplaced) {
    this.rootView = rootView;
    this.ivBackShowImages = ivBackShowImages;
    this.llBeforeAfterImages = llBeforeAfterImages;
    this.llThreeSixtyView = llThreeSixtyView;
    this.myToolbar = myToolbar;
    this.rvFocused = rvFocused;
    this.rvImagesBackgroundRemoved = rvImagesBackgroundRemoved;
    this.rvInteriors = rvInteriors;
    this.threeSixtyView = threeSixtyView;
    this.tvFocused = tvFocused;
    this.tvInterior = tvInterior;
    this.tvReshoot = tvReshoot;
    this.tvThreeSixtyView = tvThreeSixtyView;
    this.tvViewGif = tvViewGif;
    this.tvYourEmailIdReplaced = tvYourEmailIdReplaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProcessedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProcessedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it, and the addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.fragment_processed_images, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProcessedImagesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each break leaves this block with id still set to the view that was not found, and that id
    // is what the message below reports.
    missingId: {
      id = R.id.ivBackShowImages;
      ImageView ivBackShowImages = ViewBindings.findChildViewById(rootView, id);
      if (ivBackShowImages == null) {
        break missingId;
      }

      id = R.id.llBeforeAfterImages;
      LinearLayout llBeforeAfterImages = ViewBindings.findChildViewById(rootView, id);
      if (llBeforeAfterImages == null) {
        break missingId;
      }

      id = R.id.llThreeSixtyView;
      LinearLayout llThreeSixtyView = ViewBindings.findChildViewById(rootView, id);
      if (llThreeSixtyView == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rvFocused;
      RecyclerView rvFocused = ViewBindings.findChildViewById(rootView, id);
      if (rvFocused == null) {
        break missingId;
      }

      id = R.id.rvImagesBackgroundRemoved;
      RecyclerView rvImagesBackgroundRemoved = ViewBindings.findChildViewById(rootView, id);
      if (rvImagesBackgroundRemoved == null) {
        break missingId;
      }

      id = R.id.rvInteriors;
      RecyclerView rvInteriors = ViewBindings.findChildViewById(rootView, id);
      if (rvInteriors == null) {
        break missingId;
      }

      id = R.id.threeSixtyView;
      ThreeSixtyView threeSixtyView = ViewBindings.findChildViewById(rootView, id);
      if (threeSixtyView == null) {
        break missingId;
      }

      id = R.id.tvFocused;
      TextView tvFocused = ViewBindings.findChildViewById(rootView, id);
      if (tvFocused == null) {
        break missingId;
      }

      id = R.id.tvInterior;
      TextView tvInterior = ViewBindings.findChildViewById(rootView, id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tvReshoot;
      TextView tvReshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvReshoot == null) {
        break missingId;
      }

      id = R.id.tv_three_sixty_view;
      TextView tvThreeSixtyView = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeSixtyView == null) {
        break missingId;
      }

      id = R.id.tvViewGif;
      TextView tvViewGif = ViewBindings.findChildViewById(rootView, id);
      if (tvViewGif == null) {
        break missingId;
      }

      id = R.id.tvYourEmailIdReplaced;
      TextView tvYourEmailIdReplaced = ViewBindings.findChildViewById(rootView, id);
      if (tvYourEmailIdReplaced == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only once every child has been found, and a root of
      // another type throws ClassCastException here.
      return new FragmentProcessedImagesBinding((LinearLayout) rootView, ivBackShowImages,
          llBeforeAfterImages, llThreeSixtyView, myToolbar, rvFocused, rvImagesBackgroundRemoved,
          rvInteriors, threeSixtyView, tvFocused, tvInterior, tvReshoot, tvThreeSixtyView,
          tvViewGif, tvYourEmailIdReplaced);
    }
    // getResourceName converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
