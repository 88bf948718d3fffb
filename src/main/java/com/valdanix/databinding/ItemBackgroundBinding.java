/*
 * Binds one item_background view tree. It gives typed, non-null access to its three child views:
 * an image and two text views. inflate creates the tree and passes its root to bind, which checks
 * the children in order and builds the holder or throws naming the first missing id.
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

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivBackground;

  @NonNull
  public final TextView tvBgId;

  @NonNull
  public final TextView tvBgType;

  private ItemBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivBackground, @NonNull TextView tvBgId,
      @NonNull TextView tvBgType) {
    this.rootView = rootView;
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
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the item's root. Parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.tvBgType;
      TextView tvBgType = ViewBindings.findChildViewById(rootView, id);
      if (tvBgType == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout. It runs only after all
      // three children are found.
      return new ItemBackgroundBinding((ConstraintLayout) rootView, ivBackground, tvBgId, tvBgType);
    }
    // Reached only by a break, with id holding the failed lookup. For example, a missing tvBgType
    // gives "com.valdanix:id/tvBgType" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
