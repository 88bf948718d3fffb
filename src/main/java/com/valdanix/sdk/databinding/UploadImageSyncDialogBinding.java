/*
 * Inflates or wraps the upload_image_sync_dialog layout and exposes its ProgressBar and message
 * TextView as final fields. Both inflate overloads end in bind, which resolves the two children by
 * ID. It either returns a binding or throws a NullPointerException carrying the resource name of
 * the missing view. getRoot returns the ConstraintLayout root for callers to show.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class UploadImageSyncDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvMessage;

  private UploadImageSyncDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadImageSyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadImageSyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.upload_image_sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadImageSyncDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // progressbar is checked before tvMessage, so when both are absent the error names
    // progressbar.
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new UploadImageSyncDialogBinding((ConstraintLayout) rootView, progressbar, tvMessage);
    }
    // getResourceName turns the int ID into its package:type/name form, giving the exception a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
