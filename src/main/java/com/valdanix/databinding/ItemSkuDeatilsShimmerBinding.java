/*
 * Binds the item_sku_deatils_shimmer layout, a LinearLayout root with two ImageViews, to final
 * fields. bind resolves imgAfterReplaced and then imgBeforeReplaced by id, takes the root itself
 * as llBeforeAfterReplaced, and builds the holder. If either image is missing, bind throws a
 * NullPointerException naming it.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemSkuDeatilsShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAfterReplaced;

  @NonNull
  public final ImageView imgBeforeReplaced;

  @NonNull
  public final LinearLayout llBeforeAfterReplaced;

  private ItemSkuDeatilsShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAfterReplaced, @NonNull ImageView imgBeforeReplaced,
      @NonNull LinearLayout llBeforeAfterReplaced) {
    this.rootView = rootView;
    this.imgAfterReplaced = imgAfterReplaced;
    this.imgBeforeReplaced = imgBeforeReplaced;
    this.llBeforeAfterReplaced = llBeforeAfterReplaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuDeatilsShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuDeatilsShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment is left to the optional addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_sku_deatils_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuDeatilsShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up before imgBeforeReplaced, so if both are absent the error names this one.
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

      // No lookup is needed: the root is this view, so this field and getRoot return the same
      // LinearLayout.
      LinearLayout llBeforeAfterReplaced = (LinearLayout) rootView;

      // Both casts of rootView throw ClassCastException unless the root is a LinearLayout.
      return new ItemSkuDeatilsShimmerBinding((LinearLayout) rootView, imgAfterReplaced,
          imgBeforeReplaced, llBeforeAfterReplaced);
    }
    // Converts the failing id into a name like package:id/imgBeforeReplaced for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
