/*
 * Binds item_add_image, whose root is a LinearLayout containing one required child, ivInterior.
 * bind looks that child up and throws a NullPointerException naming the id if it is absent. The
 * second field is the root itself, so the binding exposes the root twice under different names.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * Holds the root LinearLayout and its ImageView; the references are fixed once the binding is
 * built.
 */
public final class ItemAddImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInterior;

  @NonNull
  public final LinearLayout llBeforeAfterReplacedInterior;

  /**
   * Private: only bind constructs the binding, after ivInterior has been found.
   */
  private ItemAddImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivInterior,
      @NonNull LinearLayout llBeforeAfterReplacedInterior) {
    this.rootView = rootView;
    this.ivInterior = ivInterior;
    this.llBeforeAfterReplacedInterior = llBeforeAfterReplacedInterior;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the item root; it is added to parent only when
    // asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImageBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivInterior;
      ImageView ivInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivInterior == null) {
        break missingId;
      }

      // Not looked up by id: this field is the root itself, so it and getRoot() return the same
      // LinearLayout object.
      LinearLayout llBeforeAfterReplacedInterior = (LinearLayout) rootView;

      return new ItemAddImageBinding((LinearLayout) rootView, ivInterior,
          llBeforeAfterReplacedInterior);
    }
    // Runs only when ivInterior was missing; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
