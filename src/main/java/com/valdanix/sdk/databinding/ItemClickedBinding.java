/*
 * Wraps item_clicked, a LinearLayout root holding an overlay FrameLayout and an ImageView. bind
 * looks up the two children in order, then reuses the root itself as llSubCategories, so that
 * field and getRoot refer to one LinearLayout.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemClickedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivClicked;

  @NonNull
  public final LinearLayout llSubCategories;

  private ItemClickedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOverlay,
      @NonNull ImageView ivClicked, @NonNull LinearLayout llSubCategories) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivClicked = ivClicked;
    this.llSubCategories = llSubCategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params; attaching is left to the flag, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_clicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.flOverlay;
      // flOverlay is checked first, so when both children are missing the message names flOverlay.
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivClicked;
      ImageView ivClicked = ViewBindings.findChildViewById(rootView, id);
      if (ivClicked == null) {
        break missingId;
      }

      // llSubCategories is the root itself, not a child, and is cast only after both lookups
      // succeed, so missing ids are reported before a wrong root type.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      return new ItemClickedBinding((LinearLayout) rootView, flOverlay, ivClicked,
          llSubCategories);
    }
    // The id left from the failed lookup is expanded by getResourceName into the full resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
