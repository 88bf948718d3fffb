/*
 * Gives typed access to the delete_image_dialog layout: two AppCompatButtons, two ImageViews, a
 * LinearLayout and two TextViews under a ConstraintLayout root. inflate builds the view tree and
 * calls bind, which checks each required child in turn. Only when all are found does it build the
 * object through the private constructor. The root also fills clBackground, so that field and
 * getRoot() refer to one view, and any absent child makes bind throw a NullPointerException naming
 * its id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class DeleteImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btConfirm;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private DeleteImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btConfirm,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView ivClose,
      @NonNull ImageView ivWarning, @NonNull LinearLayout llButtons, @NonNull TextView tvHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.clBackground = clBackground;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.llButtons = llButtons;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot() to a container or
    // window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; with
    // attachToParent true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.delete_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so after a break id is the view not found; views are checked in
    // field order and the first missing one is reported.
    missingId: {
      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      AppCompatButton btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself is the background, and this step cannot
      // break out.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Both this cast and the one for clBackground need a ConstraintLayout root; another root
      // class throws ClassCastException.
      return new DeleteImageDialogBinding((ConstraintLayout) rootView, btCancel, btConfirm,
          clBackground, ivClose, ivWarning, llButtons, tvHeading, tvSubHeading);
    }
    // Reached only by a break, so the message names the first absent view, such as
    // com.valdanix:id/llButtons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
