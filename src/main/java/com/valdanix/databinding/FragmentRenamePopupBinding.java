/*
 * Holds typed references to the views of the fragment_rename_popup layout, filled in one pass by
 * bind, which both inflate overloads call after inflating. bind checks ten children by id in field
 * order and throws on the first one missing, so a constructed instance never has a null field.
 * Unlike the other children, fragmentRenamePopup is not looked up at all: it is the root view
 * itself, cast to ConstraintLayout.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.R;

public final class FragmentRenamePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProjectName;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etSkuName;

  /**
   * Refers to the same object as rootView and getRoot, so changes made through either name affect
   * the one root layout.
   */
  @NonNull
  public final ConstraintLayout fragmentRenamePopup;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final LinearLayout llProjectNameBorder;

  @NonNull
  public final TextView numberplate;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final TextView tvWarning;

  private FragmentRenamePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProjectName, @NonNull ImageView closeBtn,
      @NonNull Button confirmBtn, @NonNull View divider, @NonNull TextInputEditText etSkuName,
      @NonNull ConstraintLayout fragmentRenamePopup, @NonNull ImageView ivScanner,
      @NonNull LinearLayout llProjectNameBorder, @NonNull TextView numberplate,
      @NonNull TextView tvProjectNameTitle, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.clProjectName = clProjectName;
    this.closeBtn = closeBtn;
    this.confirmBtn = confirmBtn;
    this.divider = divider;
    this.etSkuName = etSkuName;
    this.fragmentRenamePopup = fragmentRenamePopup;
    this.ivScanner = ivScanner;
    this.llProjectNameBorder = llProjectNameBorder;
    this.numberplate = numberplate;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToRoot false the call returns this
    // layout's root, which bind then needs as its starting point.
    View root = inflater.inflate(R.layout.fragment_rename_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRenamePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.clProjectName;
      ConstraintLayout clProjectName = ViewBindings.findChildViewById(rootView, id);
      if (clProjectName == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etSkuName;
      // The result is cast to TextInputEditText on assignment, so a view with this id but of
      // another type fails with ClassCastException rather than reaching the null check.
      TextInputEditText etSkuName = ViewBindings.findChildViewById(rootView, id);
      if (etSkuName == null) {
        break missingId;
      }

      // No id is assigned here because nothing is looked up; if rootView is not a ConstraintLayout
      // this cast throws ClassCastException, which does not go through the missing-view path.
      ConstraintLayout fragmentRenamePopup = (ConstraintLayout) rootView;

      id = R.id.ivScanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.llProjectNameBorder;
      LinearLayout llProjectNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (llProjectNameBorder == null) {
        break missingId;
      }

      id = R.id.numberplate;
      TextView numberplate = ViewBindings.findChildViewById(rootView, id);
      if (numberplate == null) {
        break missingId;
      }

      id = R.id.tvProjectNameTitle;
      TextView tvProjectNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new FragmentRenamePopupBinding((ConstraintLayout) rootView, clProjectName, closeBtn,
          confirmBtn, divider, etSkuName, fragmentRenamePopup, ivScanner, llProjectNameBorder,
          numberplate, tvProjectNameTitle, tvWarning);
    }
    // Only ids set before a break reach this point, so the name is always one of the ten looked-up
    // children, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
