/*
 * Holds typed references to the views of the user_sku_filter_dialog layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads build the layout and pass
 * its root to bind. bind finds every required child by id and either throws a NullPointerException
 * naming the first absent id or builds the immutable holder. The root must be a ConstraintLayout,
 * and it also serves as clBackground.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class UserSkuFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCardLayout;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private UserSkuFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCardLayout, @NonNull Button btnApply,
      @NonNull AppCompatButton btnClear, @NonNull ConstraintLayout clBackground,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull RecyclerView rvFilter,
      @NonNull TextView tvFilterTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomCardLayout = bottomCardLayout;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.clBackground = clBackground;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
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
  public static UserSkuFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSkuFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params.
    // Attaching is done explicitly below, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.user_sku_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSkuFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with id set to the first missing view.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the error path with id
    // holding the failed lookup. Reaching the return inside means all nine looked-up children were
    // found.
    missingId: {
      id = R.id.bottomCardLayout;
      ConstraintLayout bottomCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardLayout == null) {
        break missingId;
      }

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

      // clBackground is not looked up: it is the root itself, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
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

      return new UserSkuFilterDialogBinding((ConstraintLayout) rootView, bottomCardLayout, btnApply,
          btnClear, clBackground, etSearch, ivClose, rvFilter, tvFilterTitle, view, view2);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view, for example ending in id/rvFilter when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
