/*
 * Inflates or wraps the item_select_image layout, whose ConstraintLayout root holds a checkbox, a
 * frame, two image views, two linear layouts and a text view. Inflation always goes through bind.
 * bind resolves seven child IDs in a fixed order and stops at the first absent one with a
 * NullPointerException carrying its resource name. clRoot and the private root are the same
 * object, because the root itself is cast rather than searched for.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemSelectImageBinding implements ViewBinding {
  
  /**
   * Kept private and exposed through getRoot; it is the same view as clRoot.
   */
  private final ConstraintLayout rootView;

  
  public final CheckBox cb;

  
  public final ConstraintLayout clRoot;

  
  public final FrameLayout flCb;

  
  public final ImageView ivAfter;

  
  public final ImageView ivBefore;

  
  public final LinearLayout llAfter;

  
  public final LinearLayout llBefore;

  
  public final TextView tvTagName;

  private ItemSelectImageBinding(ConstraintLayout rootView, CheckBox cb,
      ConstraintLayout clRoot, FrameLayout flCb, ImageView ivAfter, ImageView ivBefore,
      LinearLayout llAfter, LinearLayout llBefore, TextView tvTagName) {
    this.rootView = rootView;
this.cb = cb;
this.clRoot = clRoot;
this.flCb = flCb;
this.ivAfter = ivAfter;
this.ivBefore = ivBefore;
this.llAfter = llAfter;
this.llBefore = llBefore;
this.tvTagName = tvTagName;
}

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  
  @androidx.annotation.NonNull
  public static ItemSelectImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  @androidx.annotation.NonNull
  public static ItemSelectImageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent only supplies layout params. The addView below
    // attaches when asked, and then parent must not be null.
    View root = inflater.inflate(com.valdanix.sdk.R.layout.item_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  @androidx.annotation.NonNull
  public static ItemSelectImageBinding bind(@androidx.annotation.NonNull View rootView) {
    
    int id;
    // Each lookup assigns id before searching, so after a break id names the view that was
    // missing. For example, if cb and flCb resolve but ivAfter does not, the exception names
    // ivAfter, and ivBefore, llAfter, llBefore and tvTagName are never checked.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // The root is cast, not looked up, so no id is assigned for it. A root of another type
      // throws ClassCastException here instead of the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flCb;
      FrameLayout flCb = ViewBindings.findChildViewById(rootView, id);
      if (flCb == null) {
        break missingId;
      }

      id = R.id.ivAfter;
      ImageView ivAfter = ViewBindings.findChildViewById(rootView, id);
      if (ivAfter == null) {
        break missingId;
      }

      id = R.id.ivBefore;
      ImageView ivBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivBefore == null) {
        break missingId;
      }

      id = R.id.llAfter;
      LinearLayout llAfter = ViewBindings.findChildViewById(rootView, id);
      if (llAfter == null) {
        break missingId;
      }

      id = R.id.llBefore;
      LinearLayout llBefore = ViewBindings.findChildViewById(rootView, id);
      if (llBefore == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      // findChildViewById's generic result is assigned to TextView, so a view of another type
      // under this ID fails with ClassCastException rather than a null.
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      return new ItemSelectImageBinding((ConstraintLayout) rootView, cb, clRoot, flCb, ivAfter,
          ivBefore, llAfter, llBefore, tvTagName);
    }
    // Built only after a break; getResourceName converts the int id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
