/*
 * Inflates item_focus_hotspot and binds a rounded image and a name label beneath its
 * ConstraintLayout root. bind searches for ivFocusShoot first, then tvHotspotName, and throws on
 * the first one absent, naming it by its resource name.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemFocusHotspotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView ivFocusShoot;

  public final TextView tvHotspotName;

  private ItemFocusHotspotBinding(ConstraintLayout rootView, RoundedImageView ivFocusShoot,
      TextView tvHotspotName) {
    this.rootView = rootView;
    this.ivFocusShoot = ivFocusShoot;
    this.tvHotspotName = tvHotspotName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFocusHotspotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFocusHotspotBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false keeps inflation from adding the view, while parent still supplies
    // layout params. The following addView does the attaching, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.item_focus_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFocusHotspotBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivFocusShoot;
      RoundedImageView ivFocusShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusShoot == null) {
        break missingId;
      }

      id = R.id.tvHotspotName;
      TextView tvHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root's cast to ConstraintLayout happens here,
      // after the searches.
      return new ItemFocusHotspotBinding((ConstraintLayout) rootView, ivFocusShoot, tvHotspotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
