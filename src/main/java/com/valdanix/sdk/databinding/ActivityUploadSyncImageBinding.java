/*
 * Binds the activity_upload_sync_image layout, which exposes no child views, so the binding holds
 * only the root. bind checks for null and casts; it does no id lookups and never reports a missing
 * view.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class ActivityUploadSyncImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityUploadSyncImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadSyncImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadSyncImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_sync_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadSyncImageBinding bind(@NonNull View rootView) {
    // This check is needed because casting null to ConstraintLayout succeeds, so without it a null
    // root would be stored and returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new ActivityUploadSyncImageBinding((ConstraintLayout) rootView);
  }
}
