/*
 * Inflates the item_focus_exterior_capture layout, whose root is a LinearLayout. bind casts that
 * root and stores it twice, so getRoot and llRoot refer to one object. The one-argument inflate
 * passes a null parent and does not attach.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class ItemFocusExteriorCaptureBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llRoot;

  private ItemFocusExteriorCaptureBinding(LinearLayout rootView, LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFocusExteriorCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFocusExteriorCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_focus_exterior_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null root fails here with a NullPointerException naming rootView. A non-null root that is
   * not a LinearLayout fails at the cast with a ClassCastException.
   */
  public static ItemFocusExteriorCaptureBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llRoot = (LinearLayout) rootView;

    return new ItemFocusExteriorCaptureBinding((LinearLayout) rootView, llRoot);
  }
}
