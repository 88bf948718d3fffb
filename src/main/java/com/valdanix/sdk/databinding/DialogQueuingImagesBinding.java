/*
 * Gives typed access to the views of the dialog_queuing_images layout, a message TextView and a
 * ProgressBar. inflate builds the tree and hands its root to bind, which looks both views up by id
 * and wraps them with the root, or throws naming the first missing id.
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

public final class DialogQueuingImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ProgressBar uploadProgress;

  private DialogQueuingImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQueuingImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQueuingImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root that bind
    // expects; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_queuing_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQueuingImagesBinding bind(@NonNull View rootView) {
    int id;
    // If tvMessage is present but uploadProgress is not, id still holds R.id.uploadProgress at the
    // break, so that is the name reported.
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      return new DialogQueuingImagesBinding((ConstraintLayout) rootView, tvMessage, uploadProgress);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
