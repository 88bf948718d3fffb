/*
 * Inflates or wraps the item_shoot_section layout and keeps typed references to its
 * ConstraintLayout root, an indicator image and three text views. Inflation ends in bind. bind
 * first casts the root, then resolves four child IDs in order. It either builds the holder or
 * throws a NullPointerException naming the first ID not found. clRoot and rootView refer to the
 * same view.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemShootSectionBinding implements ViewBinding {
  
  private final ConstraintLayout rootView;

  
  public final ConstraintLayout clRoot;

  
  public final ImageView ivIndicator;

  
  public final TextView tvImageCount;

  
  public final TextView tvLine;

  
  public final TextView tvName;

  private ItemShootSectionBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
      ImageView ivIndicator, TextView tvImageCount, TextView tvLine, TextView tvName) {
    this.rootView = rootView;
this.clRoot = clRoot;
this.ivIndicator = ivIndicator;
this.tvImageCount = tvImageCount;
this.tvLine = tvLine;
this.tvName = tvName;
}

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemShootSectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemShootSectionBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so parent here only supplies layout params. addView
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_shoot_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemShootSectionBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // The root cast needs no ID, so id is first assigned at the indicator lookup. Every break
    // comes after an assignment, which is why id is always set when the message is built.
    missingId: {
      // clRoot is the root itself. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemShootSectionBinding((ConstraintLayout) rootView, clRoot, ivIndicator,
          tvImageCount, tvLine, tvName);
    }
    // For example, if ivIndicator and tvImageCount resolve but tvLine does not, id still holds
    // R.id.tvLine and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
