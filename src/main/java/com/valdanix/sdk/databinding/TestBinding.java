/*
 * Binds the test layout to typed references for its five text views. inflate inflates the layout
 * and hands the root to bind, which resolves each view under the root before it constructs the
 * instance. A returned binding therefore has all five fields set, and getRoot gives back the top
 * ConstraintLayout.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvListner;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpload;

  /**
   * Private, so the only way to get an instance is through bind after its null checks.
   */
  private TestBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount,
      @NonNull TextView tvListner, @NonNull TextView tvPause, @NonNull TextView tvStatus,
      @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvListner = tvListner;
    this.tvPause = tvPause;
    this.tvStatus = tvStatus;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always false here, because true would make the inflater return parent instead of the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.test, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvListner;
      TextView tvListner = ViewBindings.findChildViewById(rootView, id);
      if (tvListner == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Requires the top element of the test layout to be a ConstraintLayout; otherwise this cast
      // throws ClassCastException after all five lookups have succeeded.
      return new TestBinding((ConstraintLayout) rootView, tvCount, tvListner, tvPause, tvStatus,
          tvUpload);
    }
    // If tvPause is absent, for example, the name ends in id/tvPause, and tvStatus and tvUpload
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
