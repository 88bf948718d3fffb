/*
 * Binds the item_video_shoot_state layout. The ConstraintLayout root doubles as clMain, and one
 * ImageView and three TextViews are found by ID. The inflate overloads create the views and hand
 * the root to bind. bind casts the root, then checks the four children in order. It builds the
 * binding only when all are present, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemVideoShootStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view; bind fills it from the root without a lookup, so it cannot trigger
   * the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivStatusImage;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoShootStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivStatusImage,
      @NonNull TextView tvImageCount, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivStatusImage = ivStatusImage;
    this.tvImageCount = tvImageCount;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShootStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShootStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the root's layout params be read from it;
    // the real attach, when asked for, is the addView call that follows.
    View root = inflater.inflate(R.layout.item_video_shoot_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShootStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any ID lookup, so a non-ConstraintLayout root throws
      // ClassCastException even if every child exists.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivStatusImage;
      ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

      // Each lookup below overwrites id first; a null result breaks out with id identifying this
      // particular view.
      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root goes in both as rootView and as clMain, keeping the two fields the same object.
      return new ItemVideoShootStateBinding((ConstraintLayout) rootView, clMain, ivStatusImage,
          tvImageCount, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
