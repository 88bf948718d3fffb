/*
 * Wraps one inflated view_non_exterior_images tree: a LinearLayout root with a single required
 * ImageView. The inflate overloads delegate to bind, which checks that one id and throws if it is
 * absent. The root is exposed both through getRoot and as llBeforeAfterReplaced.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ViewNonExteriorImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either field affect the
   * same view.
   */
  @NonNull
  public final LinearLayout llBeforeAfterReplaced;

  private ViewNonExteriorImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAfter,
      @NonNull LinearLayout llBeforeAfterReplaced) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.llBeforeAfterReplaced = llBeforeAfterReplaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNonExteriorImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNonExteriorImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails with a NullPointerException at
    // addView below.
    View root = inflater.inflate(R.layout.view_non_exterior_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNonExteriorImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup in this binding, so the missing-view message can only name
      // ivAfter.
      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      // The cast is reached only after ivAfter is found. A root of another type then fails with a
      // ClassCastException instead of the missing-view error.
      LinearLayout llBeforeAfterReplaced = (LinearLayout) rootView;

      return new ViewNonExteriorImagesBinding((LinearLayout) rootView, ivAfter,
          llBeforeAfterReplaced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
