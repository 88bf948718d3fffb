/*
 * Holds typed references to the before and after ImageViews of the view_images layout, whose root
 * LinearLayout is also exposed as llBeforeAfterReplaced. The inflate overloads build the layout
 * and pass its root to bind. bind finds the two images by id and throws a NullPointerException
 * naming the first absent one.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ViewImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAfter;

  @NonNull
  public final ImageView ivBefore;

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
    // Inflated without attaching; the parent, if given, only supplies layout params until addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    missingId: {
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

      // Not a lookup: the root doubles as this field, so a root that is not a LinearLayout fails
      // with ClassCastException instead of the missing-view message.
      LinearLayout llBeforeAfterReplaced = (LinearLayout) rootView;

      return new ViewImagesBinding((LinearLayout) rootView, ivAfter, ivBefore,
          llBeforeAfterReplaced);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
