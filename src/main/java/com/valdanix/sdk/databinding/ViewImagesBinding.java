/*
 * Wraps one inflated view_images tree whose root is a LinearLayout with two required ImageViews
 * beneath it. bind checks ivAfter first, then ivBefore, and throws naming the first one absent.
 * The root is exposed twice: through getRoot and as llBeforeAfterReplaced.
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

public final class ViewImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

  /**
   * The same object as the root. It is not looked up by id, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout llBeforeAfterReplaced;

  private ViewImagesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAfter,
      @NonNull ImageView ivBefore, @NonNull LinearLayout llBeforeAfterReplaced) {
    this.rootView = rootView;
    this.ivAfter = ivAfter;
    this.ivBefore = ivBefore;
    this.llBeforeAfterReplaced = llBeforeAfterReplaced;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the LinearLayout root itself rather than the
    // parent, which bind casts.
    View root = inflater.inflate(R.layout.view_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both images are missing, ivAfter is checked first, so the error names only ivAfter.
      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      // The root itself fills this field without a lookup. A root that is not a LinearLayout fails
      // here with a ClassCastException, after both image checks have passed.
      LinearLayout llBeforeAfterReplaced = (LinearLayout) rootView;

      return new ViewImagesBinding((LinearLayout) rootView, ivAfter, ivBefore,
          llBeforeAfterReplaced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
