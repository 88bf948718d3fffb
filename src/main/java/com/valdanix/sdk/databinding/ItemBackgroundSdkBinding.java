/*
 * Wraps item_background_sdk: a ConstraintLayout root with a rounded background image and two text
 * views for an id and a type. Each inflate call delegates to bind, which resolves the three
 * children in a fixed order and builds the binding, or throws naming the first id it did not find.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemBackgroundSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackgroundItem;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final TextView tvBgId;

  @NonNull
  public final TextView tvBgType;

  private ItemBackgroundSdkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackgroundItem, @NonNull RoundedImageView ivBackground,
      @NonNull TextView tvBgId, @NonNull TextView tvBgType) {
    this.rootView = rootView;
    this.clBackgroundItem = clBackgroundItem;
    this.ivBackground = ivBackground;
    this.tvBgId = tvBgId;
    this.tvBgType = tvBgType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching happens only below, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_background_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundSdkBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      // clBackgroundItem is the root itself, cast before any lookup, so it and getRoot return the
      // same ConstraintLayout; a root of another type fails here with a ClassCastException before
      // any id is checked.
      ConstraintLayout clBackgroundItem = (ConstraintLayout) rootView;

      id = R.id.ivBackground;
      RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvBgId;
      TextView tvBgId = ViewBindings.findChildViewById(rootView, id);
      if (tvBgId == null) {
        break missingId;
      }

      // Lookups run in order, so an earlier failure stops the search here.
      id = R.id.tvBgType;
      TextView tvBgType = ViewBindings.findChildViewById(rootView, id);
      if (tvBgType == null) {
        break missingId;
      }

      return new ItemBackgroundSdkBinding((ConstraintLayout) rootView, clBackgroundItem,
              ivBackground, tvBgId, tvBgType);
    }
    // If tvBgId is missing while ivBackground is present, id still holds tvBgId when control
    // arrives here, the message names it, and tvBgType is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
