/*
 * Wraps the item_ai_added_hotspot layout, whose root is a lone ImageView, so the binding holds
 * only that view and has no children to look up.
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

public final class ItemAiAddedHotspotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemAiAddedHotspotBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAddedHotspotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAddedHotspotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps parent-based layout params; a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_ai_added_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAddedHotspotBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this test turns a null argument into
    // an explicit exception naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAiAddedHotspotBinding((ImageView) rootView);
  }
}
