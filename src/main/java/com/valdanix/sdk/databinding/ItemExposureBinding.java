/*
 * Wraps item_exposure, whose root is a single SeekBar that is also exposed as rightSeekBar.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class ItemExposureBinding implements ViewBinding {
  @NonNull
  private final SeekBar rootView;

  @NonNull
  public final SeekBar rightSeekBar;

  private ItemExposureBinding(@NonNull SeekBar rootView, @NonNull SeekBar rightSeekBar) {
    this.rootView = rootView;
    this.rightSeekBar = rightSeekBar;
  }

  @Override
  @NonNull
  public SeekBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching with the flag true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exposure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExposureBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null view is turned into an exception naming
    // the parameter here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rightSeekBar is the root itself, so it and getRoot return the same SeekBar and listeners set
    // on either apply to one view.
    SeekBar rightSeekBar = (SeekBar) rootView;

    return new ItemExposureBinding((SeekBar) rootView, rightSeekBar);
  }
}
