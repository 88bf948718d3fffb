/*
 * Holds typed references to the 26 child views of the item_my_projects_home layout, plus its
 * ConstraintLayout root. Code that fills in a project card's texts, images, status and progress
 * can then use fields instead of searching the tree. inflate builds the layout and passes its root
 * to bind, which looks up each child by ID in a fixed order and fails on the first one it cannot
 * find. Once the holder is built it only stores these views, and it shares no other state.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class ItemMyProjectsHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Each public field below is a descendant of this view
   * that bind found, and none of them is the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProjectReshoot;

  @NonNull
  public final ConstraintLayout clProject;

  @NonNull
  public final ConstraintLayout clProjectCard;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final FrameLayout cvImage;

  /**
   * Typed as the makeramen RoundedImageView, so the view under this ID in the layout must be of
   * that class, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivShootType;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOngoing;

  @NonNull
  public final LinearLayout llProductType;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Typed as the androidx.legacy Space. A view of another Space class under this ID fails the type
   * check in bind.
   */
  @NonNull
  public final Space spacer1;

  @NonNull
  public final Space spacerView;

  @NonNull
  public final TextView teamInfoData;

  @NonNull
  public final TextView teamInfoTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImages;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvShootType;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ProgressBar uploadProgressBar;

  @NonNull
  public final ImageView verticalMenuBtn;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   * The constructor itself stores the arguments without checking them.
   */
  private ItemMyProjectsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnProjectReshoot, @NonNull ConstraintLayout clProject,
      @NonNull ConstraintLayout clProjectCard, @NonNull ConstraintLayout clUser,
      @NonNull FrameLayout cvImage, @NonNull RoundedImageView ivImage,
      @NonNull ImageView ivShootType, @NonNull ImageView ivStatus, @NonNull LinearLayout llOngoing,
      @NonNull LinearLayout llProductType, @NonNull LinearLayout llStatus, @NonNull Space spacer1,
      @NonNull Space spacerView, @NonNull TextView teamInfoData, @NonNull TextView teamInfoTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDateTitle, @NonNull TextView tvImageCount,
      @NonNull TextView tvImages, @NonNull TextView tvProject, @NonNull TextView tvShootType,
      @NonNull TextView tvSource, @NonNull TextView tvSourceName, @NonNull TextView tvStatus,
      @NonNull ProgressBar uploadProgressBar, @NonNull ImageView verticalMenuBtn) {
    this.rootView = rootView;
    this.btnProjectReshoot = btnProjectReshoot;
    this.clProject = clProject;
    this.clProjectCard = clProjectCard;
    this.clUser = clUser;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.ivShootType = ivShootType;
    this.ivStatus = ivStatus;
    this.llOngoing = llOngoing;
    this.llProductType = llProductType;
    this.llStatus = llStatus;
    this.spacer1 = spacer1;
    this.spacerView = spacerView;
    this.teamInfoData = teamInfoData;
    this.teamInfoTitle = teamInfoTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvImageCount = tvImageCount;
    this.tvImages = tvImages;
    this.tvProject = tvProject;
    this.tvShootType = tvShootType;
    this.tvSource = tvSource;
    this.tvSourceName = tvSourceName;
    this.tvStatus = tvStatus;
    this.uploadProgressBar = uploadProgressBar;
    this.verticalMenuBtn = verticalMenuBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given. Callers attach this view to a parent or hand it to a list
    // holder.
    return rootView;
  }

  @NonNull
  public static ItemMyProjectsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProjectsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params but keeps
    // the inflated view as the return value. A null parent together with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.item_my_projects_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProjectsHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error can name the missing view.
    int id;
    // Any null lookup jumps straight to the exception after this block. The return at its end is
    // only reached when all 26 views exist.
    missingId: {
      id = R.id.btnProjectReshoot;
      // findChildViewById searches the root's children and their subtrees, but not the root
      // itself. Its result is cast to the declared type at this assignment, so a view of another
      // class under this ID throws ClassCastException here instead of yielding null.
      Button btnProjectReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectReshoot == null) {
        break missingId;
      }

      id = R.id.clProject;
      ConstraintLayout clProject = ViewBindings.findChildViewById(rootView, id);
      if (clProject == null) {
        break missingId;
      }

      id = R.id.clProjectCard;
      ConstraintLayout clProjectCard = ViewBindings.findChildViewById(rootView, id);
      if (clProjectCard == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.cvImage;
      // Lookups run strictly in this order. If several IDs are missing, only the earliest one in
      // this sequence is reported, and restoring it may reveal the next one.
      FrameLayout cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // If an ID appears more than once under the root, the first match in child order is
      // returned.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivShootType;
      ImageView ivShootType = ViewBindings.findChildViewById(rootView, id);
      if (ivShootType == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llOngoing == null) {
        break missingId;
      }

      id = R.id.llProductType;
      LinearLayout llProductType = ViewBindings.findChildViewById(rootView, id);
      if (llProductType == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.spacer1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacerView;
      Space spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.teamInfoData;
      // From here on, most lookups are TextViews, so a wrong ID here still matches the type check
      // and goes unnoticed by bind.
      TextView teamInfoData = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoData == null) {
        break missingId;
      }

      id = R.id.teamInfoTitle;
      TextView teamInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvImages;
      TextView tvImages = ViewBindings.findChildViewById(rootView, id);
      if (tvImages == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvShootType;
      TextView tvShootType = ViewBindings.findChildViewById(rootView, id);
      if (tvShootType == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.uploadProgressBar;
      // uploadProgressBar is a plain ProgressBar. Any ProgressBar subclass in the layout also
      // satisfies this assignment.
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalMenuBtn;
      ImageView verticalMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (verticalMenuBtn == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Many neighbouring
      // parameters share the TextView or ConstraintLayout type, so a swap would still compile and
      // bind the wrong views to the fields.
      return new ItemMyProjectsHomeBinding((ConstraintLayout) rootView, btnProjectReshoot, clProject,
          clProjectCard, clUser, cvImage, ivImage, ivShootType, ivStatus, llOngoing, llProductType,
          llStatus, spacer1, spacerView, teamInfoData, teamInfoTitle, tvDate, tvDateTitle,
          tvImageCount, tvImages, tvProject, tvShootType, tvSource, tvSourceName, tvStatus,
          uploadProgressBar, verticalMenuBtn);
    }
    // getResourceName gives the full package:id/name form of the ID. For example, a failed tvDate
    // lookup produces a message ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
