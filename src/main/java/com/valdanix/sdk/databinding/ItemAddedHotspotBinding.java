/*
 * Binds item_added_hotspot, a layout made of a single ImageView with no children to look up.
 * inflate inflates it unattached and attaches it only on request, and bind just checks the root
 * for null and casts it.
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

public final class ItemAddedHotspotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Stores the root ImageView, which is also the only view this binding holds.
   */
  private ItemAddedHotspotBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attachToRoot is false; attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_added_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedHotspotBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ItemAddedHotspotBinding((ImageView) rootView);
  }
}
