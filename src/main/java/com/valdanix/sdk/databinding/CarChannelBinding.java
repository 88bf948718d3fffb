/*
 * Gives typed references to the LinearLayout root and three child views of the car_channel layout:
 * an image, a nested LinearLayout and a label. Inflate creates the layout and passes its root to
 * bind, which finds each child by id in order and throws, naming the first missing child, if any
 * lookup returns null.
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

public final class CarChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarBackground;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final TextView tvCarBgName;

  /**
   * Built only by bind after all three lookups succeed, so every field is non-null.
   */
  private CarChannelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarBackground,
      @NonNull LinearLayout llChannel, @NonNull TextView tvCarBgName) {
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
  public static CarChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.car_channel, parent, false);
    // A true flag requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarChannelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if ivCarBackground is found but llChannel is not, id stays R.id.llChannel and
    // the tvCarBgName lookup never runs.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all
      // three children were found.
      return new CarChannelBinding((LinearLayout) rootView, ivCarBackground, llChannel,
          tvCarBgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
