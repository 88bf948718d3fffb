/*
 * Binds item_added_tag, whose whole layout is one ImageView with no child views to find. bind
 * checks the root for null and casts it, and both inflate overloads end in bind.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class ItemAddedTagBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Keeps the ImageView root; getRoot hands back this same instance.
   */
  private ItemAddedTagBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the ImageView itself comes back; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_added_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedTagBinding bind(@NonNull View rootView) {
    // An explicit check is needed because casting null to ImageView succeeds and would otherwise
    // create a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException when the root of the layout is some other view type.
    return new ItemAddedTagBinding((ImageView) rootView);
  }
}
