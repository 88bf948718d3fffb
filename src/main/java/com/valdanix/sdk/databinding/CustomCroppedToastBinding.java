/*
 * Binds the custom_cropped_toast layout, whose LinearLayout root is itself the
 * customToastContainer field and holds the one looked-up child, custom_toast_text. inflate creates
 * the root, and bind either returns the binding or throws naming the missing id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class CustomCroppedToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView and getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout customToastContainer;

  @NonNull
  public final TextView customToastText;

  private CustomCroppedToastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastContainer, @NonNull TextView customToastText) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.customToastText = customToastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCroppedToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCroppedToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_cropped_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCroppedToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be missing. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout customToastContainer = (LinearLayout) rootView;

      id = R.id.custom_toast_text;
      TextView customToastText = ViewBindings.findChildViewById(rootView, id);
      if (customToastText == null) {
        break missingId;
      }

      return new CustomCroppedToastBinding((LinearLayout) rootView, customToastContainer,
          customToastText);
    }
    // Only a missing custom_toast_text reaches this, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
