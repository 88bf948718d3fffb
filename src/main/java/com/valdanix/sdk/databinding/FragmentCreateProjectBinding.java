/*
 * Wraps the root of R.layout.fragment_create_project with no child references. Both inflate
 * overloads end in bind, which checks the root for null and keeps it as the only field.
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

public final class FragmentCreateProjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCreateProjectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call and done by hand below; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_create_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProjectBinding bind(@NonNull View rootView) {
    // Fails early with the message "rootView" rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new FragmentCreateProjectBinding((ConstraintLayout) rootView);
  }
}
