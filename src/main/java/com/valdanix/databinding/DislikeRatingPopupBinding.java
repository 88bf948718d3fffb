/*
 * Binds the dislike_rating_popup layout, which holds buttons, headings, a text input, an image,
 * two divider-like views, a list and nested ConstraintLayouts. Callers either inflate the layout,
 * optionally attaching it to a parent, or call bind on a view tree they already have. bind checks
 * sixteen ids one after another and stops at the first one that is missing. A missing view throws
 * NullPointerException naming that id; on success the private constructor stores every view in a
 * final field that getRoot and callers read directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.R;

public final class DislikeRatingPopupBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ConstraintLayout clProjectName;

  @NonNull
  public final TextInputEditText etSkuName;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ImageView ivScanner;

  /**
   * line1 and line2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llProjectNameBorder;

  /**
   * ratingPopup and unsafeZone are separate ConstraintLayouts found among the root's descendants;
   * neither is the root, which is kept in rootView.
   */
  @NonNull
  public final ConstraintLayout ratingPopup;

  @NonNull
  public final RecyclerView recyclerViewFeedback;

  @NonNull
  public final TextView subHeadingText;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tvProjectNameTitle;

  @NonNull
  public final ConstraintLayout unsafeZone;

  /**
   * The constructor is private, and its argument order must match the call at the end of bind,
   * because several arguments share a type. For example, swapping cancelBtn and submitBtn would
   * still compile.
   */
  private DislikeRatingPopupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backBtn,
      @NonNull LinearLayout btnLayout, @NonNull Button cancelBtn,
      @NonNull ConstraintLayout clProjectName, @NonNull TextInputEditText etSkuName,
      @NonNull TextView headingText, @NonNull ImageView ivScanner, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llProjectNameBorder,
      @NonNull ConstraintLayout ratingPopup, @NonNull RecyclerView recyclerViewFeedback,
      @NonNull TextView subHeadingText, @NonNull Button submitBtn,
      @NonNull TextView tvProjectNameTitle, @NonNull ConstraintLayout unsafeZone) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnLayout = btnLayout;
    this.cancelBtn = cancelBtn;
    this.clProjectName = clProjectName;
    this.etSkuName = etSkuName;
    this.headingText = headingText;
    this.ivScanner = ivScanner;
    this.line1 = line1;
    this.line2 = line2;
    this.llProjectNameBorder = llProjectNameBorder;
    this.ratingPopup = ratingPopup;
    this.recyclerViewFeedback = recyclerViewFeedback;
    this.subHeadingText = subHeadingText;
    this.submitBtn = submitBtn;
    this.tvProjectNameTitle = tvProjectNameTitle;
    this.unsafeZone = unsafeZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DislikeRatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the inflated root gets no layout params from its XML layout_*
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DislikeRatingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens separately so that the root passed
    // to bind is the inflated layout itself.
    View root = inflater.inflate(R.layout.dislike_rating_popup, parent, false);
    if (attachToParent) {
      // If this runs with a null parent, it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DislikeRatingPopupBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Lookups follow declaration order, and the first null exits the block with id still holding
    // that view's id. With sixteen views, a missing backBtn is reported even if others are missing
    // too, because the later lookups never run.
    missingId: {
      id = R.id.backBtn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clProjectName;
      ConstraintLayout clProjectName = ViewBindings.findChildViewById(rootView, id);
      if (clProjectName == null) {
        break missingId;
      }

      id = R.id.etSkuName;
      TextInputEditText etSkuName = ViewBindings.findChildViewById(rootView, id);
      if (etSkuName == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.ivScanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      // Field names turn underscores into camel case: the id line_1 becomes line1, and line_2
      // becomes line2.
      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llProjectNameBorder;
      LinearLayout llProjectNameBorder = ViewBindings.findChildViewById(rootView, id);
      if (llProjectNameBorder == null) {
        break missingId;
      }

      id = R.id.ratingPopup;
      ConstraintLayout ratingPopup = ViewBindings.findChildViewById(rootView, id);
      if (ratingPopup == null) {
        break missingId;
      }

      // The same mapping turns recyclerView_feedback into recyclerViewFeedback.
      id = R.id.recyclerView_feedback;
      RecyclerView recyclerViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeedback == null) {
        break missingId;
      }

      id = R.id.subHeadingText;
      TextView subHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tvProjectNameTitle;
      TextView tvProjectNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameTitle == null) {
        break missingId;
      }

      id = R.id.unsafeZone;
      ConstraintLayout unsafeZone = ViewBindings.findChildViewById(rootView, id);
      if (unsafeZone == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; otherwise ClassCastException is thrown after all
      // sixteen lookups have already passed.
      return new DislikeRatingPopupBinding((ConstraintLayout) rootView, backBtn, btnLayout,
          cancelBtn, clProjectName, etSkuName, headingText, ivScanner, line1, line2,
          llProjectNameBorder, ratingPopup, recyclerViewFeedback, subHeadingText, submitBtn,
          tvProjectNameTitle, unsafeZone);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing line_2 gives "com.valdanix:id/line_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
