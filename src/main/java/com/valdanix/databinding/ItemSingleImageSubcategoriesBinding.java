/*
 * Binds the item_single_image_subcategories layout: a LinearLayout root containing an ImageView, a
 * CardView and a TextView. Inflation always routes through bind. bind looks up the three children
 * by id, reuses the root itself as llSubCategories, and constructs the holder only when every
 * lookup succeeds. A missing child raises a NullPointerException carrying its resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemSingleImageSubcategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSubCategories;

  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final CardView llSubCategoriesImage;

  @NonNull
  public final TextView tvSubcategories;

  private ItemSingleImageSubcategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSubCategories, @NonNull LinearLayout llSubCategories,
      @NonNull CardView llSubCategoriesImage, @NonNull TextView tvSubcategories) {
    this.rootView = rootView;
    this.ivSubCategories = ivSubCategories;
    this.llSubCategories = llSubCategories;
    this.llSubCategoriesImage = llSubCategoriesImage;
    this.tvSubcategories = tvSubcategories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleImageSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleImageSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is deferred to addView so
    // it happens only when requested.
    View root = inflater.inflate(R.layout.item_single_image_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleImageSubcategoriesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivSubCategories;
      ImageView ivSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategories == null) {
        break missingId;
      }

      // This field is the root view itself, so no lookup or id check is made; rootView and
      // llSubCategories reference one object, and the cast throws ClassCastException unless the
      // root is a LinearLayout.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.llSubCategoriesImage;
      // The found view must be a CardView; a view with this id of another type fails with
      // ClassCastException on assignment.
      CardView llSubCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategoriesImage == null) {
        break missingId;
      }

      id = R.id.tvSubcategories;
      TextView tvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategories == null) {
        break missingId;
      }

      return new ItemSingleImageSubcategoriesBinding((LinearLayout) rootView, ivSubCategories,
          llSubCategories, llSubCategoriesImage, tvSubcategories);
    }
    // id still holds whichever lookup failed, for example R.id.tvSubcategories when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
