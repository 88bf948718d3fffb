/*
 * Holds typed references to the views of the item_interior layout, so callers can reach them
 * without looking up ids again. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id, uses the root itself as llSubCategories, and creates
 * the holder, whose fields are all final. If a required child is missing, bind throws a
 * NullPointerException naming that id, and no holder is created.
 */
package com.valdanix.sdk.databinding;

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

import com.valdanix.sdk.R;

public final class ItemInteriorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOverlay;

  @NonNull
  public final ImageView ivOverlay;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout llSubCategories;

  @NonNull
  public final TextView tvName;

  private ItemInteriorBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOverlay, @NonNull ImageView ivOverlay,
      @NonNull LinearLayout llSubCategories, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flOverlay = flOverlay;
    this.ivOverlay = ivOverlay;
    this.llSubCategories = llSubCategories;
    this.tvName = tvName;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers need no cast to use layout-specific
   * methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteriorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root. A non-null parent only
    // supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.item_interior, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteriorBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // The lookups run in a fixed order, so the error reports the first missing id. For example, a
    // layout lacking both ivOverlay and tvName is reported as missing ivOverlay.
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

      // If rootView is not a LinearLayout, this cast throws a ClassCastException before any lookup
      // of tvName.
      LinearLayout llSubCategories = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemInteriorBinding((LinearLayout) rootView, flOverlay, ivOverlay,
          llSubCategories, tvName);
    }
    // getResourceName returns a name of the form package:type/entry, so the message ends with
    // something like id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
