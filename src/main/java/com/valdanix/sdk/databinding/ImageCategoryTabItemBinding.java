/*
 * Inflates the image category tab item layout and binds its single TextView alongside the root
 * ConstraintLayout. Both inflate overloads end in bind, which throws a NullPointerException naming
 * the id if that text view is absent.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ImageCategoryTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvImageCategory;

  private ImageCategoryTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvImageCategory) {
    this.rootView = rootView;
    this.tvImageCategory = tvImageCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCategoryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image_category_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCategoryTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view still in "id".
    int id;
    // Only one id can ever be reported here, R.id.tvImageCategory.
    missingId: {
      id = R.id.tvImageCategory;
      TextView tvImageCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCategory == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ImageCategoryTabItemBinding((ConstraintLayout) rootView, tvImageCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
