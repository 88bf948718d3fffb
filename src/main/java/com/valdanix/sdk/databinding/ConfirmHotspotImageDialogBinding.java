/*
 * Binds the views of the confirm_hotspot_image_dialog layout to typed fields: a FrameLayout root,
 * two buttons, two image views, a progress bar and two text views. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks each child up by id and builds an instance only
 * when all seven are found; otherwise it throws with the name of the first missing id. The fields
 * are final and set once by the private constructor.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ConfirmHotspotImageDialogBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts it to FrameLayout, so the layout's top element must
   * be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final AppCompatButton btnReshoot;

  @NonNull
  public final RoundedImageView ivClickedImage;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Called only from bind after every lookup returned non-null, so no field is ever null.
   */
  private ConfirmHotspotImageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnReshoot,
      @NonNull RoundedImageView ivClickedImage, @NonNull ImageView ivPreviewIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReshoot = btnReshoot;
    this.ivClickedImage = ivClickedImage;
    this.ivPreviewIcon = ivPreviewIcon;
    this.progressBar = progressBar;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmHotspotImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmHotspotImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params. Attachment is always false
    // here and is done by addView below, so the root is added once. Passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.confirm_hotspot_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmHotspotImageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still set to the id it tried. For example, a missing
    // btnReshoot leaves id = R.id.btnReshoot and skips the later lookups.
    missingId: {
      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnReshoot;
      AppCompatButton btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.ivClickedImage;
      RoundedImageView ivClickedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClickedImage == null) {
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

      return new ConfirmHotspotImageDialogBinding((FrameLayout) rootView, btnConfirm, btnReshoot,
          ivClickedImage, ivPreviewIcon, progressBar, tvMainHeading, tvSubHeading);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
