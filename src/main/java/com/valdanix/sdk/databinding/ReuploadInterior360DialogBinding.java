/*
 * Binds the reupload_interior360_dialog layout to typed view references. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up six child views by id
 * and, once all are found, passes them with the root to the private constructor. Callers then
 * reach the views through the public final fields and the root through getRoot, and each binding
 * holds only views of the one tree it was built from.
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

public final class ReuploadInterior360DialogBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btReUploadNow;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final RoundedImageView ivRicoImage;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Private, so every instance comes from bind, which passes a view here only after checking it is
   * non-null.
   */
  private ReuploadInterior360DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btReUploadNow, @NonNull AppCompatButton btnCancel,
      @NonNull ImageView ivPreviewIcon, @NonNull RoundedImageView ivRicoImage,
      @NonNull TextView tvMainHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btReUploadNow = btReUploadNow;
    this.btnCancel = btnCancel;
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
  public static ReuploadInterior360DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; the caller must add it to a
    // dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReuploadInterior360DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater can still build layout params
    // from parent while the attach below happens explicitly. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.reupload_interior360_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReuploadInterior360DialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming exactly the missing view.
    // For example, if btReUploadNow and btnCancel are found but ivPreviewIcon is not, the
    // exception names ivPreviewIcon's resource and the later lookups never run.
    missingId: {
      id = R.id.btReUploadNow;
      AppCompatButton btReUploadNow = ViewBindings.findChildViewById(rootView, id);
      if (btReUploadNow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // Reached only when all six lookups returned a view; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new ReuploadInterior360DialogBinding((ConstraintLayout) rootView, btReUploadNow,
          btnCancel, ivPreviewIcon, ivRicoImage, tvMainHeading, tvSubHeading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
