/*
 * Binds the item_overlay_tab layout to a selection view and a tab label under a ConstraintLayout
 * root. Both inflate overloads create the view tree, optionally add it to a parent, and call bind.
 * bind looks up the two children in order and returns a holder whose fields are all final. If
 * either child is missing, it throws a NullPointerException naming that id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemOverlayTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is typed as a plain View, so the lookup accepts a widget of any type with this id.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvTabName;

  private ItemOverlayTabBinding(@NonNull ConstraintLayout rootView, @NonNull View selectedView,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.selectedView = selectedView;
    this.tvTabName = tvTabName;
  }

  /**
   * The return type is narrowed to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverlayTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attaching and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverlayTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned. A parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_overlay_tab, parent, false);
    // When this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverlayTabBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // selectedView is checked first, so a layout missing both children is reported as missing
    // selectedView.
    missingId: {
      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      // Casting a root that is not a ConstraintLayout throws a ClassCastException here.
      return new ItemOverlayTabBinding((ConstraintLayout) rootView, selectedView, tvTabName);
    }
    // getResourceName gives package:id/entry, so the message names the view, for example ending in
    // id/tvTabName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
