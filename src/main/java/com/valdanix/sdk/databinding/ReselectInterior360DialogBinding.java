package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * Holds the views of the dialog that asks whether to shoot or upload another interior 360 image.
 * bind either finds all seven children or throws, so no field is ever null.
 */
public final class ReselectInterior360DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llShoot;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvShoot;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvUploadTitle;

  private ReselectInterior360DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llShoot, @NonNull LinearLayout llUpload,
      @NonNull TextView tvHeading, @NonNull TextView tvShoot, @NonNull TextView tvSubHeading,
      @NonNull TextView tvUploadTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llShoot = llShoot;
    this.llUpload = llUpload;
    this.tvHeading = tvHeading;
    this.tvShoot = tvShoot;
    this.tvSubHeading = tvSubHeading;
    this.tvUploadTitle = tvUploadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReselectInterior360DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReselectInterior360DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reselect_interior360_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReselectInterior360DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llShoot;
      LinearLayout llShoot = ViewBindings.findChildViewById(rootView, id);
      if (llShoot == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvShoot;
      TextView tvShoot = ViewBindings.findChildViewById(rootView, id);
      if (tvShoot == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvUploadTitle;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      return new ReselectInterior360DialogBinding((ConstraintLayout) rootView, ivClose, llShoot,
          llUpload, tvHeading, tvShoot, tvSubHeading, tvUploadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
