/*
 * Wraps the activity_upload_v2 layout, whose ConstraintLayout root must contain a FrameLayout with
 * id flContainerFragment. inflate builds the tree and passes its root to bind. bind looks up that
 * one child and either returns a binding holding it or throws a NullPointerException naming the
 * missing id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ActivityUploadV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainerFragment;

  private ActivityUploadV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainerFragment) {
    this.rootView = rootView;
    this.flContainerFragment = flContainerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_upload_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast requires rootView to be a ConstraintLayout. flContainerFragment is searched below
   * rootView, not matched against rootView itself, and a view of another class under that id
   * causes a ClassCastException.
   */
  @NonNull
  public static ActivityUploadV2Binding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.flContainerFragment;
      FrameLayout flContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (flContainerFragment == null) {
        break missingId;
      }

      return new ActivityUploadV2Binding((ConstraintLayout) rootView, flContainerFragment);
    }
    // Reached only through the single break, so id here is always R.id.flContainerFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
