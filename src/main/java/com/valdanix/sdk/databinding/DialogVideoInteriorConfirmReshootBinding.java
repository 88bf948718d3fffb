/*
 * Binds the dialog_video_interior_confirm_reshoot layout to eight typed view fields under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves the views in a fixed
 * order and throws on the first one it cannot find, so a constructed binding never carries a null
 * field. The root is kept private and exposed through getRoot.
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

public final class DialogVideoInteriorConfirmReshootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btConfirmInterior;

  @NonNull
  public final AppCompatButton btReshootInterior;

  /**
   * Typed with the RoundedImageView class from the makeramen library. The view under this id must
   * be that class or a subclass, otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCapturedImageInterior;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  private DialogVideoInteriorConfirmReshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirmInterior, @NonNull AppCompatButton btReshootInterior,
      @NonNull RoundedImageView ivCapturedImageInterior, @NonNull ImageView ivEdit,
      @NonNull ImageView ivPreviewIcon, @NonNull ProgressBar progressBar,
      @NonNull TextView tvMainHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btConfirmInterior = btConfirmInterior;
    this.btReshootInterior = btReshootInterior;
    this.ivCapturedImageInterior = ivCapturedImageInterior;
    this.ivEdit = ivEdit;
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
  public static DialogVideoInteriorConfirmReshootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached, so
    // the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoInteriorConfirmReshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach below means bind receives the
    // layout's own root whether or not it is attached.
    View root = inflater.inflate(R.layout.dialog_video_interior_confirm_reshoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInteriorConfirmReshootBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before it searches, which lets the code after the block report the
    // right one.
    missingId: {
      id = R.id.btConfirmInterior;
      AppCompatButton btConfirmInterior = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmInterior == null) {
        break missingId;
      }

      id = R.id.btReshootInterior;
      AppCompatButton btReshootInterior = ViewBindings.findChildViewById(rootView, id);
      if (btReshootInterior == null) {
        break missingId;
      }

      id = R.id.ivCapturedImageInterior;
      RoundedImageView ivCapturedImageInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImageInterior == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all eight children are present.
      return new DialogVideoInteriorConfirmReshootBinding((ConstraintLayout) rootView,
          btConfirmInterior, btReshootInterior, ivCapturedImageInterior, ivEdit, ivPreviewIcon,
          progressBar, tvMainHeading, tvSubHeading);
    }
    // If two views are missing, say ivEdit and progressBar, only ivEdit is reported, because the
    // search stops at the first failure. getResourceName turns the int id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
