/*
 * Inflates item_frames and binds its single required child, a TextView with ID tvAngleText, under
 * a ConstraintLayout root.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemFramesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvAngleText;

  private ItemFramesBinding(ConstraintLayout rootView, TextView tvAngleText) {
    this.rootView = rootView;
    this.tvAngleText = tvAngleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFramesBinding inflate(LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  public static ItemFramesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFramesBinding bind(View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // With just one lookup, the labeled block exits in one of two ways. It either returns the
    // binding, or it breaks with id still equal to R.id.tvAngleText, which the exception message
    // then reports by resource name.
    missingId: {
      id = R.id.tvAngleText;
      TextView tvAngleText = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleText == null) {
        break missingId;
      }

      return new ItemFramesBinding((ConstraintLayout) rootView, tvAngleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
