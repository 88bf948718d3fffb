/*
 * Binds the delete_account_dialog layout: an ImageView, a LinearLayout and a TextView under a
 * ConstraintLayout root. inflate builds the tree, and bind looks the three children up by id in
 * that order. Only then does it call the private constructor, so a returned object has all fields
 * set. A missing child makes bind throw a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final TextView tvSkuNameDialog;

  private DeleteAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llDelete,
      @NonNull TextView tvSkuNameDialog) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDelete = llDelete;
    this.tvSkuNameDialog = tvSkuNameDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view at the layout root for bind; addView below then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDelete;
      // The found view is cast to LinearLayout through the variable's type; a view of another
      // class with this id throws ClassCastException.
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tvSkuNameDialog;
      TextView tvSkuNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNameDialog == null) {
        break missingId;
      }

      return new DeleteAccountDialogBinding((ConstraintLayout) rootView, ivClose, llDelete,
          tvSkuNameDialog);
    }
    // The exception message carries the full resource name of the missing id, such as
    // com.valdanix:id/llDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
