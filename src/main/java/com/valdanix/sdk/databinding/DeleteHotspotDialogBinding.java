/*
 * Binds the delete_hotspot_dialog layout to typed fields: a ConstraintLayout root with two
 * buttons, a rounded image, a preview icon, a progress bar and two text views. inflate builds the
 * root, and bind looks up the seven children by id in field order. bind returns the binding only
 * if all of them exist; otherwise it throws with the first missing id's name. Fields are final and
 * assigned only by the private constructor.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class DeleteHotspotDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Called only by bind, so every argument has passed a null check.
   */
  private DeleteHotspotDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btDelete,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivPreviewIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btDelete = btDelete;
    this.ivImage = ivImage;
    this.ivPreviewIcon = ivPreviewIcon;
    this.progressBar = progressBar;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteHotspotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteHotspotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while attaching is left to addView below so
    // it happens at most once. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.delete_hotspot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteHotspotDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks with id still holding that lookup's id. For example, with btCancel and
    // btDelete found but ivImage absent, id ends as R.id.ivImage and the last four lookups are
    // skipped.
    missingId: {
      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btDelete;
      AppCompatButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new DeleteHotspotDialogBinding((ConstraintLayout) rootView, btCancel, btDelete, ivImage,
          ivPreviewIcon, progressBar, tvMainHeading, tvSubHeading);
    }
    // getResourceName expands the int id to package:type/entry for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
