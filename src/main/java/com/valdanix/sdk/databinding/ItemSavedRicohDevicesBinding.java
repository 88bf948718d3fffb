/*
 * Inflates or wraps its layout and exposes an ImageView, a rounded image view and three TextViews
 * as final fields, with the root ConstraintLayout also exposed as clDeviceView. bind casts the
 * root first, then looks up the five children in order and throws naming the first one it cannot
 * find.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemSavedRicohDevicesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a nested layout.
   */
  public final ConstraintLayout clDeviceView;

  public final ImageView imgDeleteDevice;

  public final RoundedImageView ivRicohIcon;

  public final TextView tvDeviceId;

  public final TextView tvDeviceName;

  public final TextView tvUsedDate;

  private ItemSavedRicohDevicesBinding(final ConstraintLayout rootView,
      final ConstraintLayout clDeviceView, final ImageView imgDeleteDevice,
      final RoundedImageView ivRicohIcon, final TextView tvDeviceId,
      final TextView tvDeviceName, final TextView tvUsedDate) {
    this.rootView = rootView;
    this.clDeviceView = clDeviceView;
    this.imgDeleteDevice = imgDeleteDevice;
    this.ivRicohIcon = ivRicohIcon;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceName = tvDeviceName;
    this.tvUsedDate = tvUsedDate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment; the caller must add the returned root to a container
   * itself.
   */
  public static ItemSavedRicohDevicesBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSavedRicohDevicesBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; when a parent is given its
    // layout parameters still apply, and addView below attaches only on request, with a non-null
    // parent required.
    final View root = inflater.inflate(R.layout.item_saved_ricoh_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSavedRicohDevicesBinding bind(final View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException before any child is
      // checked; this field never reaches the missing-id path.
      final ConstraintLayout clDeviceView = (ConstraintLayout) rootView;

      // From here id always holds the current lookup, so if both tvDeviceId and tvUsedDate are
      // missing, the message names tvDeviceId.
      id = R.id.imgDeleteDevice;
      final ImageView imgDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteDevice == null) {
        break missingId;
      }

      id = R.id.ivRicohIcon;
      final RoundedImageView ivRicohIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRicohIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      final TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      final TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvUsedDate;
      final TextView tvUsedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedDate == null) {
        break missingId;
      }

      return new ItemSavedRicohDevicesBinding((ConstraintLayout) rootView, clDeviceView,
          imgDeleteDevice, ivRicohIcon, tvDeviceId, tvDeviceName, tvUsedDate);
    }
    // getResourceName turns the numeric id into its resource name, which the exception message
    // then carries.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
