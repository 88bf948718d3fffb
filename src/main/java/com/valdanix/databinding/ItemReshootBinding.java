/*
 * Binds the item_reshoot layout, whose LinearLayout root also serves as the llSubCategories field.
 * It holds an overlay frame, an overlay image and a name text. inflate builds the layout and
 * passes its root to bind. bind finds the three children by ID in order and returns the holder, or
 * throws naming the first one it cannot find.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemReshootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * Refers to the same LinearLayout as getRoot, because bind assigns the root here and does not
   * look it up by ID.
   */
  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvName;

  private ItemReshootBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flOverlay,
      @NonNull ImageView ivOverlay, @NonNull LinearLayout llSubCategories,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivOverlay = ivOverlay;
    this.llSubCategories = llSubCategories;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but never attached during inflation, so the result is
    // the layout root. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReshootBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error can name the missing view.
    int id;
    // Any null lookup exits this block to the exception below. Lookups that come after the failing
    // one are not performed.
    missingId: {
      id = R.id.flOverlay;
      FrameLayout flOverlay = ViewBindings.findChildViewById(rootView, id);
      if (flOverlay == null) {
        break missingId;
      }

      id = R.id.ivOverlay;
      ImageView ivOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivOverlay == null) {
        break missingId;
      }

      // The root's own ID cannot be found by findChildViewById, which skips the root, so the root
      // is cast instead. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and llSubCategories are the same object in this call.
      return new ItemReshootBinding((LinearLayout) rootView, flOverlay, ivOverlay, llSubCategories,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
