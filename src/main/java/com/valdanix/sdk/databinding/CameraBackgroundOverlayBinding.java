/*
 * Gives typed references to the root and nine child views of the camera_background_overlay layout:
 * a rounded image, a button, two inner ConstraintLayouts and five TextViews. Each inflate overload
 * inflates the layout and passes the resulting root to bind. Bind finds each child by id in
 * declaration order and builds the binding only when all nine are found. A missing child stops the
 * search and raises a NullPointerException carrying that child's resource name.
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

public final class CameraBackgroundOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView backgroundImage;

  @NonNull
  public final AppCompatButton btnChangeBackground;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView tvBgId;

  @NonNull
  public final TextView tvBgName;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind, after every lookup has returned a view, so each stored reference is
   * non-null and fixed from then on.
   */
  private CameraBackgroundOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView backgroundImage, @NonNull AppCompatButton btnChangeBackground,
      @NonNull ConstraintLayout clImg, @NonNull ConstraintLayout clTitle, @NonNull TextView nextBtn,
      @NonNull TextView tvBgId, @NonNull TextView tvBgName, @NonNull TextView tvDefault,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnChangeBackground = btnChangeBackground;
    this.clImg = clImg;
    this.clTitle = clTitle;
    this.nextBtn = nextBtn;
    this.tvBgId = tvBgId;
    this.tvBgName = tvBgName;
    this.tvDefault = tvDefault;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBackgroundOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent and never attaches, so the caller is responsible for
    // placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBackgroundOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater hands back the inflated root itself, and bind
    // can cast it; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.camera_background_overlay, parent, false);
    // When true, parent must not be null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBackgroundOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in order, each setting id before its search. For example, a layout lacking
    // tvBgName but holding the six views before it breaks out here with id equal to R.id.tvBgName,
    // so tvDefault and txtTitle are never searched.
    missingId: {
      id = R.id.backgroundImage;
      RoundedImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnChangeBackground;
      AppCompatButton btnChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeBackground == null) {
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

      id = R.id.tvBgId;
      TextView tvBgId = ViewBindings.findChildViewById(rootView, id);
      if (tvBgId == null) {
        break missingId;
      }

      id = R.id.tvBgName;
      TextView tvBgName = ViewBindings.findChildViewById(rootView, id);
      if (tvBgName == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      // The field txtTitle is filled from the resource id txt_title, so the two names differ on
      // purpose in the lookup.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new CameraBackgroundOverlayBinding((ConstraintLayout) rootView, backgroundImage,
          btnChangeBackground, clImg, clTitle, nextBtn, tvBgId, tvBgName, tvDefault, txtTitle);
    }
    // Converts the saved int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
