/*
 * Inflates or wraps the item_tag layout, whose root is a single ImageView exposed both through
 * getRoot and as ivMain.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemTagBinding implements ViewBinding {
  
  private final ImageView rootView;

  
  public final ImageView ivMain;

  private ItemTagBinding(ImageView rootView, ImageView ivMain) {
    this.rootView = rootView;
this.ivMain = ivMain;
}

  @Override
  @androidx.annotation.NonNull
  public ImageView getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemTagBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; addView below needs it non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemTagBinding bind(@androidx.annotation.NonNull View rootView) {
    // No child lookups happen here, so this explicit check rejects a null view, with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivMain is the root itself, so both fields hold one object; a non-ImageView root throws
    // ClassCastException.
    ImageView ivMain = (ImageView) rootView;

    return new ItemTagBinding((ImageView) rootView, ivMain);
  }
}
