/*
 * Gives typed access to the rounded image of the item_output_image layout and to its root, which
 * is exposed both through getRoot and as the llChannel field. inflate builds the tree, attaches it
 * only on request, and passes the root to bind. bind needs only one lookup, so ivOutputImage is
 * the only id that can appear in the missing-view error. If that image is found, bind returns a
 * holder whose fields are all final.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemOutputImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivOutputImage;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of a
   * child.
   */
  @NonNull
  public final ConstraintLayout llChannel;

  private ItemOutputImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivOutputImage, @NonNull ConstraintLayout llChannel) {
    this.rootView = rootView;
    this.ivOutputImage = ivOutputImage;
    this.llChannel = llChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutputImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutputImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. A parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_output_image, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutputImageBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // The image is the only lookup, so any NullPointerException thrown by bind names
    // ivOutputImage.
    missingId: {
      id = R.id.ivOutputImage;
      RoundedImageView ivOutputImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOutputImage == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException here.
      ConstraintLayout llChannel = (ConstraintLayout) rootView;

      return new ItemOutputImageBinding((ConstraintLayout) rootView, ivOutputImage, llChannel);
    }
    // The name has the form package:id/entry, so the message ends with id/ivOutputImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
