/*
 * Inflates or wraps the item_subcategories layout and keeps typed references to its LinearLayout
 * root, an image view, a CardView and a text view. Inflation goes through bind. bind looks up
 * ivSubCategories, llSubCategoriesImage and tvSubcategories in that order and reuses the root as
 * llSubCategories. The holder is built only when all three lookups succeed. Otherwise a
 * NullPointerException names the first missing ID.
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

public final class ItemSubcategoriesBinding implements ViewBinding {
  
  /**
   * Returned by getRoot; bind stores the same view in llSubCategories.
   */
  private final LinearLayout rootView;

  
  public final ImageView ivSubCategories;

  
  public final LinearLayout llSubCategories;

  
  public final CardView llSubCategoriesImage;

  
  public final TextView tvSubcategories;

  private ItemSubcategoriesBinding(LinearLayout rootView, ImageView ivSubCategories,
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
  public static ItemSubcategoriesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemSubcategoriesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching happens below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemSubcategoriesBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // Each search first assigns id, so a break reports exactly the lookup that failed. For
    // example, a missing tvSubcategories gives a message ending with its resource name after the
    // first two lookups passed.
    missingId: {
      id = R.id.ivSubCategories;
      ImageView ivSubCategories = ViewBindings.findChildViewById(rootView, id);
      if (ivSubCategories == null) {
        break missingId;
      }

      // The root is cast rather than searched, so no id is set for it. A non-LinearLayout root
      // throws ClassCastException after ivSubCategories was found.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.llSubCategoriesImage;
      // The generic result is assigned to CardView, so a view of another type under this ID fails
      // with ClassCastException rather than null.
      CardView llSubCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (llSubCategoriesImage == null) {
        break missingId;
      }

      id = R.id.tvSubcategories;
      TextView tvSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcategories == null) {
        break missingId;
      }

      return new ItemSubcategoriesBinding((LinearLayout) rootView, ivSubCategories, llSubCategories,
          llSubCategoriesImage, tvSubcategories);
    }
    // getResourceName converts the int id into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
