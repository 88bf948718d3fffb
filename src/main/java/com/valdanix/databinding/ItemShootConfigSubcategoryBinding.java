/*
 * Binds the item_shoot_config_subcategory layout, a ConstraintLayout root with a RoundedImageView
 * and a TextView, to final fields. The inflate overloads create the view tree and hand it to bind.
 * bind resolves ivSubcat, then tvSubCat, and only then calls the private constructor.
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

public final class ItemShootConfigSubcategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivSubcat;

  @NonNull
  public final TextView tvSubCat;

  private ItemShootConfigSubcategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivSubcat, @NonNull TextView tvSubCat) {
    this.rootView = rootView;
    this.ivSubcat = ivSubcat;
    this.tvSubCat = tvSubCat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShootConfigSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShootConfigSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent-based layout params.
    // Attaching happens explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shoot_config_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShootConfigSubcategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivSubcat;
      // Checked first, so when both children are absent the exception names ivSubcat.
      RoundedImageView ivSubcat = ViewBindings.findChildViewById(rootView, id);
      if (ivSubcat == null) {
        break missingId;
      }

      id = R.id.tvSubCat;
      TextView tvSubCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemShootConfigSubcategoryBinding((ConstraintLayout) rootView, ivSubcat, tvSubCat);
    }
    // Resolves the last assigned id to its resource name; for a missing tvSubCat this yields a
    // name ending in id/tvSubCat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
