/*
 * Gives typed access to the dialog_show_processed_images layout: an ImageView ivCrossImages and a
 * RecyclerView rv under a ConstraintLayout root. inflate builds the tree and hands the root to
 * bind, which finds both by id and wraps them, or throws naming the first missing id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogShowProcessedImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCrossImages;

  @NonNull
  public final RecyclerView rv;

  private DialogShowProcessedImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCrossImages, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivCrossImages = ivCrossImages;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowProcessedImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowProcessedImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_processed_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowProcessedImagesBinding bind(@NonNull View rootView) {
    int id;
    // If ivCrossImages is missing, the break comes before rv is searched, so only ivCrossImages is
    // named even when both are absent.
    missingId: {
      id = R.id.ivCrossImages;
      ImageView ivCrossImages = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossImages == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogShowProcessedImagesBinding((ConstraintLayout) rootView, ivCrossImages, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
