/*
 * Binds the upload_interior_dialog layout to typed view references. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds the upload and skip buttons, two images
 * and two headings by id, then builds the instance through the private constructor. The public
 * final fields give callers those views without further lookups, and getRoot returns the
 * ConstraintLayout to show in a dialog.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class UploadInteriorDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; not public, so callers cannot reach it as a
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btUploadNow;

  @NonNull
  public final AppCompatButton btnSkip;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final RoundedImageView ivRicoImage;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  private UploadInteriorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btUploadNow, @NonNull AppCompatButton btnSkip,
      @NonNull ImageView ivPreviewIcon, @NonNull RoundedImageView ivRicoImage,
      @NonNull TextView tvMainHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btUploadNow = btUploadNow;
    this.btnSkip = btnSkip;
    this.ivPreviewIcon = ivPreviewIcon;
    this.ivRicoImage = ivRicoImage;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadInteriorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadInteriorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only shapes layout params here.
    // Attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.upload_interior_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadInteriorDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first failure. If btUploadNow is present but
    // btnSkip is absent, id still holds btnSkip's id when the block is left.
    missingId: {
      id = R.id.btUploadNow;
      // The generic lookup's result is cast on assignment, so a view with this id but another type
      // raises ClassCastException rather than a null.
      AppCompatButton btUploadNow = ViewBindings.findChildViewById(rootView, id);
      if (btUploadNow == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.ivRicoImage;
      RoundedImageView ivRicoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRicoImage == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // All six views were found; the root is cast to ConstraintLayout, which the layout's root
      // element must be.
      return new UploadInteriorDialogBinding((ConstraintLayout) rootView, btUploadNow, btnSkip,
          ivPreviewIcon, ivRicoImage, tvMainHeading, tvSubHeading);
    }
    // Only reached through a break, so id always refers to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
