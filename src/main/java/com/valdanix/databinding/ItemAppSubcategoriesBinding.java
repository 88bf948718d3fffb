/*
 * Holds direct references to the views of one inflated item_app_subcategories layout. Both inflate
 * overloads build the view tree and hand it to bind. bind also works on a tree inflated elsewhere
 * and is the only way to reach the private constructor. The root LinearLayout doubles as the
 * llSubCategories field.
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

public final class ItemAppSubcategoriesBinding implements ViewBinding {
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

  private ItemAppSubcategoriesBinding(@NonNull LinearLayout rootView,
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
  public static ItemAppSubcategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppSubcategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The root is added below
    // only when asked, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_app_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppSubcategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so leaving this block names the first missing view;
    // if only the card is absent, the message ends in :id/llSubCategoriesImage.
    missingId: {
      id = R.id.ivSubCategories;
      ImageView ivSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategories == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because the search covers only views below the root; a
      // root of another type throws ClassCastException.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.llSubCategoriesImage;
      CardView llSubCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategoriesImage == null) {
        break missingId;
      }

      id = R.id.tvSubcategories;
      TextView tvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategories == null) {
        break missingId;
      }

      return new ItemAppSubcategoriesBinding((LinearLayout) rootView, ivSubCategories,
          llSubCategories, llSubCategoriesImage, tvSubcategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
