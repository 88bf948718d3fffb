/*
 * Inflates or wraps the item_shoot_status layout, holding typed references to its ConstraintLayout
 * root, a status image and three text views. Both inflate overloads finish in bind. bind casts the
 * root to clMain and then looks up ivStatusImage, tvImageCount, tvStatus and tvTitle in that
 * order. Any absent view stops binding with a NullPointerException naming it.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemShootStatusBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; bind stores the same view here and in clMain.
   */
  private final ConstraintLayout rootView;

  
  public final ConstraintLayout clMain;

  
  public final ImageView ivStatusImage;

  
  public final TextView tvImageCount;

  
  public final TextView tvStatus;

  
  public final TextView tvTitle;

  private ItemShootStatusBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      ImageView ivStatusImage, TextView tvImageCount, TextView tvStatus, TextView tvTitle) {
    this.rootView = rootView;
this.clMain = clMain;
this.ivStatusImage = ivStatusImage;
this.tvImageCount = tvImageCount;
this.tvStatus = tvStatus;
this.tvTitle = tvTitle;
}

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemShootStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemShootStatusBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only provides layout params. The explicit
    // addView below does the attaching, and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_shoot_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemShootStatusBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // A break leaves the block with id set to the ID just searched, so the message always names
    // the view that was missing, not a later one.
    missingId: {
      // clMain is not searched for; it is the root cast to ConstraintLayout, and a root of another
      // type throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivStatusImage;
      ImageView ivStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusImage == null) {
        break missingId;
      }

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

      return new ItemShootStatusBinding((ConstraintLayout) rootView, clMain, ivStatusImage,
          tvImageCount, tvStatus, tvTitle);
    }
    // For example, a layout without tvStatus passes the first two lookups, then breaks with id at
    // R.id.tvStatus, and getResourceName yields that name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
