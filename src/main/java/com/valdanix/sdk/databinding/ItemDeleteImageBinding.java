/*
 * Wraps item_delete_image, a ConstraintLayout root with a rounded image and the two views with ids
 * ivCheck and ivUnCheck. bind resolves the three children in a fixed order and either builds the
 * binding or throws naming the first one missing; both inflate overloads end there.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemDeleteImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivUnCheck;

  private ItemDeleteImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivUnCheck) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivImage = ivImage;
    this.ivUnCheck = ivUnCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent sets layout params without attaching; with the flag true the
    // parent cannot be null.
    View root = inflater.inflate(R.layout.item_delete_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ivCheck;
      // Order matters for the message: with ivCheck and ivUnCheck both missing, only ivCheck is
      // reported because the block is left at the first null.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Checked last, so it is searched only when the two earlier lookups succeeded.
      id = R.id.ivUnCheck;
      ImageView ivUnCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivUnCheck == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all three children are found.
      return new ItemDeleteImageBinding((ConstraintLayout) rootView, ivCheck, ivImage, ivUnCheck);
    }
    // id holds the failed lookup's id, which getResourceName expands for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
