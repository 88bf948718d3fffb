/*
 * Binds the item_video_shoot_section layout: the ConstraintLayout root, also exposed as clRoot,
 * and three children looked up by ID. The inflate overloads build the tree and call bind. bind
 * takes the root first, then checks each child in turn. If any child is missing it throws a
 * NullPointerException naming that ID; otherwise it passes the root twice to the constructor.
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

public final class ItemVideoShootSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Is the same object that getRoot() returns, because bind assigns the root view itself to it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  private ItemVideoShootSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIndicator, @NonNull TextView tvLine,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIndicator = ivIndicator;
    this.tvLine = tvLine;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShootSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShootSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_shoot_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShootSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // It is safe for this to come before id is assigned, because no break can happen until a
      // lookup has set id. A root of the wrong type fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is supplied twice, as the root and as clRoot, so both fields point to one view.
      return new ItemVideoShootSectionBinding((ConstraintLayout) rootView, clRoot, ivIndicator,
          tvLine, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix together with the resource name identifies which required child the layout
    // lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
