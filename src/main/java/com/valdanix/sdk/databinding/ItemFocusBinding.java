/*
 * Inflates the item_focus layout, whose root is a single ImageView, and wraps it. bind casts that
 * root and stores it as both rootView and ivFocus, so getRoot and ivFocus return the same object.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class ItemFocusBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView ivFocus;

  private ItemFocusBinding(ImageView rootView, ImageView ivFocus) {
    this.rootView = rootView;
    this.ivFocus = ivFocus;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static ItemFocusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFocusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The addView below does the attaching, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFocusBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivFocus = (ImageView) rootView;

    return new ItemFocusBinding((ImageView) rootView, ivFocus);
  }
}
