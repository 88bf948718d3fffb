/*
 * Binds the item_sub_category layout, a ConstraintLayout root with a RoundedImageView and a
 * TextView, to final fields. The inflate methods produce the view tree and pass it to bind. bind
 * resolves ivSubcat, then tvSubCatName, and fails on the first absent one.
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

public final class ItemSubCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivSubcat;

  @NonNull
  public final TextView tvSubCatName;

  private ItemSubCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivSubcat, @NonNull TextView tvSubCatName) {
    this.rootView = rootView;
    this.ivSubcat = ivSubcat;
    this.tvSubCatName = tvSubCatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used to build the root's layout params; attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivSubcat;
      // A view with this id whose type is not RoundedImageView throws ClassCastException instead
      // of the missing-view error.
      RoundedImageView ivSubcat = ViewBindings.findChildViewById(rootView, id);
      if (ivSubcat == null) {
        break missingId;
      }

      id = R.id.tvSubCatName;
      TextView tvSubCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCatName == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new ItemSubCategoryBinding((ConstraintLayout) rootView, ivSubcat, tvSubCatName);
    }
    // id holds the last lookup attempted, so a missing tvSubCatName yields a name ending in
    // id/tvSubCatName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
