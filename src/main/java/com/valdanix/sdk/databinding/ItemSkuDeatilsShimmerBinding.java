/*
 * Inflates or wraps the item_sku_deatils_shimmer layout and holds its LinearLayout root plus two
 * image views. bind searches for imgAfterReplaced and then imgBeforeReplaced. It uses the root
 * itself as llBeforeAfterReplaced and throws a NullPointerException naming the first image ID it
 * cannot find.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemSkuDeatilsShimmerBinding implements ViewBinding {
  
  /**
   * Same object as llBeforeAfterReplaced; exposed through getRoot.
   */
  private final LinearLayout rootView;

  
  public final ImageView imgAfterReplaced;

  
  public final ImageView imgBeforeReplaced;

  
  public final LinearLayout llBeforeAfterReplaced;

  private ItemSkuDeatilsShimmerBinding(LinearLayout rootView, ImageView imgAfterReplaced,
      ImageView imgBeforeReplaced, LinearLayout llBeforeAfterReplaced) {
    this.rootView = rootView;
this.imgAfterReplaced = imgAfterReplaced;
this.imgBeforeReplaced = imgBeforeReplaced;
this.llBeforeAfterReplaced = llBeforeAfterReplaced;
}

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemSkuDeatilsShimmerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemSkuDeatilsShimmerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. If attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_sku_deatils_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemSkuDeatilsShimmerBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // id tracks the lookup in progress, so if imgAfterReplaced resolves but imgBeforeReplaced does
    // not, the message names imgBeforeReplaced.
    missingId: {
      id = R.id.imgAfterReplaced;
      ImageView imgAfterReplaced = ViewBindings.findChildViewById(rootView, id);
      if (imgAfterReplaced == null) {
        break missingId;
      }

      id = R.id.imgBeforeReplaced;
      ImageView imgBeforeReplaced = ViewBindings.findChildViewById(rootView, id);
      if (imgBeforeReplaced == null) {
        break missingId;
      }

      // The root is cast only after both images are found, so a wrong root type surfaces as
      // ClassCastException only when the child lookups already succeeded.
      LinearLayout llBeforeAfterReplaced = (LinearLayout) rootView;

      return new ItemSkuDeatilsShimmerBinding((LinearLayout) rootView, imgAfterReplaced,
          imgBeforeReplaced, llBeforeAfterReplaced);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
