/*
 * Inflates or wraps the item_select_background_shimmer layout and keeps typed references to its
 * LinearLayout root and three child views. Both inflate overloads end in bind. bind looks up each
 * child by ID and builds the holder only when all three are found. Otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemSelectBackgroundShimmerBinding implements ViewBinding {
  
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
   * must be one.
   */
  private final LinearLayout rootView;

  
  public final ImageView ivCarBackground;

  
  public final LinearLayout llChannel;

  
  public final TextView tvCarBgName;

  private ItemSelectBackgroundShimmerBinding(LinearLayout rootView,
      ImageView ivCarBackground,
      LinearLayout llChannel,
      TextView tvCarBgName) {
    this.rootView = rootView;
this.ivCarBackground = ivCarBackground;
this.llChannel = llChannel;
this.tvCarBgName = tvCarBgName;
}

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemSelectBackgroundShimmerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemSelectBackgroundShimmerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // Attaching happens next, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_select_background_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemSelectBackgroundShimmerBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // id is set before each search, so a break leaves it on the failed lookup. For example, if
    // ivCarBackground resolves but llChannel does not, the message names llChannel and tvCarBgName
    // is never searched.
    missingId: {
      id = R.id.ivCarBackground;
      ImageView ivCarBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCarBackground == null) {
        break missingId;
      }
      id = R.id.llChannel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }
      id = R.id.tvCarBgName;
      TextView tvCarBgName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBgName == null) {
        break missingId;
      }

      return new ItemSelectBackgroundShimmerBinding((LinearLayout) rootView, ivCarBackground,
          llChannel, tvCarBgName);
    }
    // Reached only through a break; getResourceName turns the int ID into its readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
