/*
 * Inflates or wraps the item_subcategories_placeholder layout, exposing the same set of typed
 * views as the non-placeholder subcategory holder. That set is a LinearLayout root, an image view,
 * a CardView and a text view. Both inflate overloads end in bind. bind resolves three child IDs in
 * order, treats the root itself as llSubCategories, and throws a NullPointerException naming the
 * first ID not found.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemSubcategoriesPlaceholderBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; bind stores the same view in llSubCategories.
   */
  private final LinearLayout rootView;

  
  public final ImageView ivSubCategories;

  
  public final LinearLayout llSubCategories;

  
  public final CardView llSubCategoriesImage;

  
  public final TextView tvSubcategories;

  private ItemSubcategoriesPlaceholderBinding(LinearLayout rootView, ImageView ivSubCategories,
      LinearLayout llSubCategories, CardView llSubCategoriesImage, TextView tvSubcategories) {
    this.rootView = rootView;
this.ivSubCategories = ivSubCategories;
this.llSubCategories = llSubCategories;
this.llSubCategoriesImage = llSubCategoriesImage;
this.tvSubcategories = tvSubcategories;
}

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemSubcategoriesPlaceholderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemSubcategoriesPlaceholderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only shapes layout params. The addView below attaches
    // on request, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_subcategories_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemSubcategoriesPlaceholderBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // id holds whichever ID is being searched when a break happens. For example, if
    // ivSubCategories resolves but llSubCategoriesImage does not, the message names
    // llSubCategoriesImage and tvSubcategories is skipped.
    missingId: {
      id = R.id.ivSubCategories;
      ImageView ivSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategories == null) {
        break missingId;
      }

      // llSubCategories is the root cast to LinearLayout. A root of another type fails here with
      // ClassCastException, not the missing-view message.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.llSubCategoriesImage;
      // The found view must be a CardView, since the generic lookup result is cast on assignment.
      CardView llSubCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategoriesImage == null) {
        break missingId;
      }

      id = R.id.tvSubcategories;
      TextView tvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategories == null) {
        break missingId;
      }

      return new ItemSubcategoriesPlaceholderBinding((LinearLayout) rootView, ivSubCategories,
          llSubCategories, llSubCategoriesImage, tvSubcategories);
    }
    // Only reached via a break; getResourceName turns the int id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
