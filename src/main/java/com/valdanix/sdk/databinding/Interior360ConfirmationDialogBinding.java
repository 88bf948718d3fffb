/*
 * Inflates the interior 360 confirmation dialog layout and keeps final references to its root
 * ConstraintLayout and seven child views. Both inflate overloads finish in bind, the only caller
 * of the private constructor. bind looks up the children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class Interior360ConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final RoundedImageView ivCapturedImage;

  @NonNull
  public final ImageView ivPreviewIcon;

  /**
   * Required like every other field: the layout must contain this ProgressBar even if it is
   * hidden, since a hidden view is still found by id but a missing one makes bind fail.
   */
  @NonNull
  public final ProgressBar progressImageLoading;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvReshoot;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private Interior360ConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirm, @NonNull RoundedImageView ivCapturedImage,
      @NonNull ImageView ivPreviewIcon, @NonNull ProgressBar progressImageLoading,
      @NonNull TextView tvMainHeading, @NonNull TextView tvReshoot, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.ivCapturedImage = ivCapturedImage;
    this.ivPreviewIcon = ivPreviewIcon;
    this.progressImageLoading = progressImageLoading;
    this.tvMainHeading = tvMainHeading;
    this.tvReshoot = tvReshoot;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Interior360ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not applied until the caller
    // places the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Interior360ConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always sees the inflated root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.interior_360_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Interior360ConfirmationDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Example: if btConfirm and ivCapturedImage are found but ivPreviewIcon is not, the third
    // check breaks out with id equal to R.id.ivPreviewIcon, and the progress bar and text views
    // are never searched.
    missingId: {
      id = R.id.btConfirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.ivCapturedImage;
      RoundedImageView ivCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImage == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.progressImageLoading;
      ProgressBar progressImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressImageLoading == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvReshoot;
      TextView tvReshoot = ViewBindings.findChildViewById(rootView, id);
      if (tvReshoot == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it fails with
      // ClassCastException, not with the missing-view exception.
      return new Interior360ConfirmationDialogBinding((ConstraintLayout) rootView, btConfirm,
          ivCapturedImage, ivPreviewIcon, progressImageLoading, tvMainHeading, tvReshoot,
          tvSubHeading);
    }
    // Turns the int id into its package:type/entry resource name so the message names the view,
    // for example ending in id/tvReshoot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
