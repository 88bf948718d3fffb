/*
 * Wraps the output_image_shimmer layout, which exposes no child views, only its ConstraintLayout
 * root. inflate builds the tree and calls bind, which checks the root for null, casts it and
 * stores it for getRoot().
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdanix.R;

public final class OutputImageShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OutputImageShimmerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputImageShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputImageShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here; attachment happens below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.output_image_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputImageShimmerBinding bind(@NonNull View rootView) {
    // There are no child ids to resolve, so null is caught here directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new OutputImageShimmerBinding((ConstraintLayout) rootView);
  }
}
