/*
 * Inflates or wraps the item_select_angle_for_hotspot layout and exposes its single rounded image
 * view ivImage as a final field; bind throws if that view is absent.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemSelectAngleForHotspotBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundedImageView ivImage;

  private ItemSelectAngleForHotspotBinding(final ConstraintLayout rootView,
      final RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSelectAngleForHotspotBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation; it must be non-null if attachToParent is
   * true, because addView is called on it.
   */
  public static ItemSelectAngleForHotspotBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_select_angle_for_hotspot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectAngleForHotspotBinding bind(final View rootView) {
    // Can be final because it is assigned once before the only possible break, so it is definitely
    // assigned when used after the block.
    final int id;
    missingId: {
      id = R.id.ivImage;
      final RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root of another type throws ClassCastException
      // here.
      return new ItemSelectAngleForHotspotBinding((ConstraintLayout) rootView, ivImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
