/*
 * Gives typed references to the root and seven child views of the camera_number_plate_overlay
 * layout: a button, two inner ConstraintLayouts, a rounded image and three TextViews. Calls to
 * inflate create the layout and pass its root to bind. Bind resolves each child by id in the order
 * listed and either returns a fully populated binding or throws for the first child it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class CameraNumberPlateOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeNumberPlate;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RoundedImageView numberPlateImage;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind constructs instances, after all seven views are found, so no public field is ever
   * null.
   */
  private CameraNumberPlateOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangeNumberPlate, @NonNull ConstraintLayout clImg,
      @NonNull ConstraintLayout clTitle, @NonNull TextView nextBtn,
      @NonNull RoundedImageView numberPlateImage, @NonNull TextView tvPlateName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnChangeNumberPlate = btnChangeNumberPlate;
    this.clImg = clImg;
    this.clTitle = clTitle;
    this.nextBtn = nextBtn;
    this.numberPlateImage = numberPlateImage;
    this.tvPlateName = tvPlateName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraNumberPlateOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraNumberPlateOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is the layout root itself; the parent,
    // when supplied, only provides layout params.
    View root = inflater.inflate(R.layout.camera_number_plate_overlay, parent, false);
    // Requires a non-null parent whenever attachToParent is true, as addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraNumberPlateOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing view ends the search with id left at its resource id. If only
    // numberPlateImage is absent, the four earlier lookups succeed, id becomes
    // R.id.numberPlateImage, and tvPlateName and txtTitle are not searched.
    missingId: {
      id = R.id.btnChangeNumberPlate;
      AppCompatButton btnChangeNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumberPlate == null) {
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

      id = R.id.numberPlateImage;
      RoundedImageView numberPlateImage = ViewBindings.findChildViewById(rootView, id);
      if (numberPlateImage == null) {
        break missingId;
      }

      id = R.id.tvPlateName;
      TextView tvPlateName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateName == null) {
        break missingId;
      }

      // The lookup id is txt_title, though the field is named txtTitle.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind accepts only a tree whose root has that type.
      return new CameraNumberPlateOverlayBinding((ConstraintLayout) rootView, btnChangeNumberPlate,
          clImg, clTitle, nextBtn, numberPlateImage, tvPlateName, txtTitle);
    }
    // The int id becomes a full resource name, so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
