/*
 * Holds the rounded image and ID text views of one inflated item_background_new layout. inflate
 * builds the tree and calls bind, which checks that both children exist before constructing the
 * binding and otherwise throws, naming the first missing one.
 */
package com.valdanix.databinding;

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
import com.valdanix.R;

public final class ItemBackgroundNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvBgId;

  private ItemBackgroundNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull TextView tvBgId) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBgId = tvBgId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand below, so bind
    // always receives the layout's own root and not the parent an attached inflate would return.
    View root = inflater.inflate(R.layout.item_background_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if ivImage is missing, tvBgId is never searched and the
    // message names ivImage.
    missingId: {
      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBgId;
      TextView tvBgId = ViewBindings.findChildViewById(rootView, id);
      if (tvBgId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // both lookups have succeeded.
      return new ItemBackgroundNewBinding((ConstraintLayout) rootView, ivImage, tvBgId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
