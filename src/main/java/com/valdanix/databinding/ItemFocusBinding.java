/*
 * Wraps the item_focus layout, whose root is a lone ImageView that is also exposed as ivFocus.
 * inflate builds the view and hands it to bind, which has no child lookups.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdanix.R;

public final class ItemFocusBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivFocus;

  private ItemFocusBinding(@NonNull ImageView rootView, @NonNull ImageView ivFocus) {
    this.rootView = rootView;
    this.ivFocus = ivFocus;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps root as the ImageView rather than the parent.
    View root = inflater.inflate(R.layout.item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException; a root that is not an ImageView then
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView ivFocus = (ImageView) rootView;

    return new ItemFocusBinding((ImageView) rootView, ivFocus);
  }
}
