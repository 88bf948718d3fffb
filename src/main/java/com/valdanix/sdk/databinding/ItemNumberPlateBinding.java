/*
 * Binds the item_number_plate layout to typed fields: a background image, a LinearLayout named
 * llChannel and a name label under a LinearLayout root. The inflate overloads create the tree, add
 * it to a parent when asked, and hand the root to bind. bind finds all three children by id in a
 * fixed order and returns a holder whose fields are all final. The first missing id makes bind
 * throw a NullPointerException naming it. Unlike llChannel in ItemOutputImageBinding, this
 * llChannel is searched for as a child and is not the root.
 */
package com.valdanix.sdk.databinding;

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

import com.valdanix.sdk.R;

public final class ItemNumberPlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarBackground;

  /**
   * This is a child found by id, separate from the root, so it can be reported as missing.
   */
  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final TextView tvCarBgName;

  private ItemNumberPlateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCarBackground, @NonNull LinearLayout llChannel,
      @NonNull TextView tvCarBgName) {
    this.rootView = rootView;
    this.ivCarBackground = ivCarBackground;
    this.llChannel = llChannel;
    this.tvCarBgName = tvCarBgName;
  }

  /**
   * The return type is narrowed to LinearLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. A parent only affects its
    // layout params.
    View root = inflater.inflate(R.layout.item_number_plate, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberPlateBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // The order is ivCarBackground, llChannel, tvCarBgName, so a layout missing both llChannel and
    // tvCarBgName is reported as missing llChannel.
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

      // If the root is not a LinearLayout, the cast throws a ClassCastException.
      return new ItemNumberPlateBinding((LinearLayout) rootView, ivCarBackground, llChannel,
          tvCarBgName);
    }
    // getResourceName returns package:id/entry, which turns the stored id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
