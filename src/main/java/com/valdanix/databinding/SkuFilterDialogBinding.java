/*
 * Wraps the sku_filter_dialog layout. inflate builds it and calls bind, which finds eight child
 * views by id, reuses the root itself as clBackground, and hands everything to the private
 * constructor. Callers then reach btnApply, btnClear, ivClose, rvFilters and the rest through
 * public final fields, and the root through getRoot. If a child id is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class SkuFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final AppCompatButton btnClear;

  /**
   * The same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvFilterTitle;

  /**
   * Typed as plain View, as is view2, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private SkuFilterDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnApply,
      @NonNull AppCompatButton btnClear, @NonNull ConstraintLayout clBackground,
      @NonNull HorizontalScrollView filterScrollView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvFilterTitle, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.clBackground = clBackground;
    this.filterScrollView = filterScrollView;
    this.ivClose = ivClose;
    this.rvFilters = rvFilters;
    this.tvFilterTitle = tvFilterTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root by hand, so bind always receives the layout root.
   * attachToParent true needs a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static SkuFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sku_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btnApply, btnClear, filterScrollView, ivClose, rvFilters, tvFilterTitle, view,
   * view2. With both ivClose and view missing, the message names ivClose.
   */
  @NonNull
  public static SkuFilterDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is called on, so the root is cast directly
      // rather than looked up, and no null check applies. If btnApply and btnClear are found but
      // the root is not a ConstraintLayout, this cast throws ClassCastException before any later
      // lookup runs.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.filterScrollView;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. clBackground and the first argument are the
      // same root object.
      return new SkuFilterDialogBinding((ConstraintLayout) rootView, btnApply, btnClear,
          clBackground, filterScrollView, ivClose, rvFilters, tvFilterTitle, view, view2);
    }
    // Builds the message from the full resource name of the id that failed, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
