/*
 * Gives typed access to the seven views of the dialog_reclick_video_interior layout under a
 * ConstraintLayout root, among them a RoundedImageView from com.makeramen.roundedimageview and a
 * ProgressBar. inflate turns the layout into a view tree and passes its root to bind. bind
 * resolves every id in turn and returns an instance holding them, or throws a NullPointerException
 * naming the first id it could not find. The private constructor only stores the references, so
 * every instance comes from bind with all fields found.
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

public final class DialogReclickVideoInteriorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * The lookup in bind is assigned to this type, so a view of another type under this id fails
   * there with ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCapturedImageInterior;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  private DialogReclickVideoInteriorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull RoundedImageView ivCapturedImageInterior, @NonNull ImageView ivPreviewIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivCapturedImageInterior = ivCapturedImageInterior;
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
  public static DialogReclickVideoInteriorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReclickVideoInteriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; a true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_reclick_video_interior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReclickVideoInteriorBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so the break leaves it on the missing one; e.g. with btnNo,
    // btnYes and ivCapturedImageInterior found and ivPreviewIcon absent, the message names
    // ivPreviewIcon and the last three lookups are skipped.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivCapturedImageInterior;
      RoundedImageView ivCapturedImageInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImageInterior == null) {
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

      return new DialogReclickVideoInteriorBinding((ConstraintLayout) rootView, btnNo, btnYes,
          ivCapturedImageInterior, ivPreviewIcon, progressBar, tvMainHeading, tvSubHeading);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
