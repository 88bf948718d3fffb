/*
 * Binds the image category tab item layout, which has a single required label. inflate builds
 * R.layout.image_category_tab_item and passes the root to bind, which finds tvImageCategory under
 * the root and wraps both views. A missing label raises a NullPointerException naming its ID, and
 * a root that is not a ConstraintLayout fails on the cast in the return.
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

import com.valdanix.R;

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
    // parent only supplies layout params here; attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.image_category_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCategoryTabItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    missingId: {
      // With a single lookup, the error path below can only ever report tvImageCategory.
      id = R.id.tvImageCategory;
      TextView tvImageCategory = ViewBindings.findChildViewById(rootView, R.id.tvImageCategory);
      if (tvImageCategory == null) {
        break missingId;
      }

      // The root is cast only after the label is found, so a wrong root type surfaces as
      // ClassCastException only when the label exists.
      return new ImageCategoryTabItemBinding((ConstraintLayout) rootView, tvImageCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
