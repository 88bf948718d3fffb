/*
 * Binds the item_select_background_shimmer layout to typed fields: a LinearLayout root holding an
 * ImageView, a LinearLayout and a TextView. Both inflate overloads end in bind. bind looks up each
 * child by id in declaration order and builds the holder only when all three exist; otherwise it
 * throws, naming the first absent id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemSelectBackgroundShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarBackground;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final TextView tvCarBgName;

  private ItemSelectBackgroundShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCarBackground, @NonNull LinearLayout llChannel,
      @NonNull TextView tvCarBgName) {
    this.rootView = rootView;
    this.ivCarBackground = ivCarBackground;
    this.llChannel = llChannel;
    this.tvCarBgName = tvCarBgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBackgroundShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBackgroundShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root, and
    // the addView below does the attaching. With attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.item_select_background_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBackgroundShimmerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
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

      // Requires the root to be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemSelectBackgroundShimmerBinding((LinearLayout) rootView, ivCarBackground,
          llChannel, tvCarBgName);
    }
    // Maps the id held at the break to a name like package:id/tvCarBgName for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
