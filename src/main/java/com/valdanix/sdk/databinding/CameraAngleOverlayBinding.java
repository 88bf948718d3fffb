/*
 * Gives typed references to the root and seven child views of the camera_angle_overlay layout: a
 * button, two inner ConstraintLayouts, a RecyclerView and three TextViews. The inflate overloads
 * inflate the layout and hand its root to bind, which resolves every child by id in a fixed order.
 * If all of them are present, bind builds the binding; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class CameraAngleOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeAngle;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final TextView tvNoOfAngles;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once all seven lookups have succeeded, so no field can be null.
   */
  private CameraAngleOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangeAngle, @NonNull ConstraintLayout clImg,
      @NonNull ConstraintLayout clTitle, @NonNull TextView nextBtn,
      @NonNull RecyclerView rvFrames, @NonNull TextView tvNoOfAngles, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnChangeAngle = btnChangeAngle;
    this.clImg = clImg;
    this.clTitle = clTitle;
    this.nextBtn = nextBtn;
    this.rvFrames = rvFrames;
    this.tvNoOfAngles = tvNoOfAngles;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAngleOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAngleOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so the inflater returns the layout's own root, which bind needs; any
    // parent only lends layout params here.
    View root = inflater.inflate(R.layout.camera_angle_overlay, parent, false);
    // addView is called on parent directly, so passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAngleOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first null breaks out with id set to that view. If
    // btnChangeAngle and clImg exist but clTitle does not, the error names clTitle.
    missingId: {
      id = R.id.btnChangeAngle;
      AppCompatButton btnChangeAngle = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAngle == null) {
        break missingId;
      }

      id = R.id.clImg;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rvFrames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.tvNoOfAngles;
      TextView tvNoOfAngles = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAngles == null) {
        break missingId;
      }

      // The resource id is txt_title while the field is txtTitle, so renaming either side needs
      // the other kept in step.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CameraAngleOverlayBinding((ConstraintLayout) rootView, btnChangeAngle, clImg,
          clTitle, nextBtn, rvFrames, tvNoOfAngles, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
