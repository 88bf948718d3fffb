/*
 * Binds the tag_hotspot_dialog layout to typed references for its buttons, constraint layouts,
 * images, linear layouts, lists, switch and text views, so callers need no findViewById calls of
 * their own. Both inflate overloads end in bind, and callers may also pass an already inflated
 * root straight to bind. bind resolves all twenty-nine required children under the root and stops
 * at the first absent one. It builds the instance only after every lookup succeeds, so each public
 * field of a returned binding is non-null. The object keeps no state beyond these final
 * references, and getRoot returns the layout's top ConstraintLayout.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class TagHotspotDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so it is that same object, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found when bind ran and is never reassigned, so it does
   * not follow later changes to the view tree.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clButtonContent;

  @NonNull
  public final ConstraintLayout clCoachMarkAIHotspot;

  @NonNull
  public final ConstraintLayout clCoachMarkHotspot;

  @NonNull
  public final ConstraintLayout clEditHotspot;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCloseEdit;

  @NonNull
  public final ImageView ivDeleteHotspot;

  @NonNull
  public final ImageView ivEditHotspot;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ImageView ivTooltipAiHotspot;

  @NonNull
  public final ImageView ivTooltipHotspot;

  @NonNull
  public final LinearLayout llHotspotIndicator;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final RecyclerView rvFrames;

  @NonNull
  public final RecyclerView rvHotspotFocusShot;

  /**
   * Typed as the framework Switch, so the element at this id in the layout must be a Switch or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchAIHotspot;

  @NonNull
  public final TextView tvAIHotspotCount;

  @NonNull
  public final TextView tvClickToGenerate;

  @NonNull
  public final TextView tvCoachMarkSubTitle;

  @NonNull
  public final TextView tvCoachMarkTitle;

  @NonNull
  public final TextView tvGenerateAIHotspot;

  @NonNull
  public final TextView tvHotspotCoachMarkNext;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvManualHotspotCount;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Typed only as View, so callers get the base View API for this child whatever concrete class
   * the layout declares.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor just stores the references.
   */
  private TagHotspotDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintLayout clButton, @NonNull ConstraintLayout clButtonContent,
      @NonNull ConstraintLayout clCoachMarkAIHotspot,
      @NonNull ConstraintLayout clCoachMarkHotspot, @NonNull ConstraintLayout clEditHotspot,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCloseEdit,
      @NonNull ImageView ivDeleteHotspot, @NonNull ImageView ivEditHotspot,
      @NonNull ImageView ivPreviewIcon, @NonNull ImageView ivTooltipAiHotspot,
      @NonNull ImageView ivTooltipHotspot, @NonNull LinearLayout llHotspotIndicator,
      @NonNull LinearLayout llIndicator, @NonNull RecyclerView rvFrames,
      @NonNull RecyclerView rvHotspotFocusShot, @NonNull Switch switchAIHotspot,
      @NonNull TextView tvAIHotspotCount, @NonNull TextView tvClickToGenerate,
      @NonNull TextView tvCoachMarkSubTitle, @NonNull TextView tvCoachMarkTitle,
      @NonNull TextView tvGenerateAIHotspot, @NonNull TextView tvHotspotCoachMarkNext,
      @NonNull TextView tvMainHeading, @NonNull TextView tvManualHotspotCount,
      @NonNull TextView tvSubHeading, @NonNull View view) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clButton = clButton;
    this.clButtonContent = clButtonContent;
    this.clCoachMarkAIHotspot = clCoachMarkAIHotspot;
    this.clCoachMarkHotspot = clCoachMarkHotspot;
    this.clEditHotspot = clEditHotspot;
    this.clMain = clMain;
    this.ivCloseEdit = ivCloseEdit;
    this.ivDeleteHotspot = ivDeleteHotspot;
    this.ivEditHotspot = ivEditHotspot;
    this.ivPreviewIcon = ivPreviewIcon;
    this.ivTooltipAiHotspot = ivTooltipAiHotspot;
    this.ivTooltipHotspot = ivTooltipHotspot;
    this.llHotspotIndicator = llHotspotIndicator;
    this.llIndicator = llIndicator;
    this.rvFrames = rvFrames;
    this.rvHotspotFocusShot = rvHotspotFocusShot;
    this.switchAIHotspot = switchAIHotspot;
    this.tvAIHotspotCount = tvAIHotspotCount;
    this.tvClickToGenerate = tvClickToGenerate;
    this.tvCoachMarkSubTitle = tvCoachMarkSubTitle;
    this.tvCoachMarkTitle = tvCoachMarkTitle;
    this.tvGenerateAIHotspot = tvGenerateAIHotspot;
    this.tvHotspotCoachMarkNext = tvHotspotCoachMarkNext;
    this.tvMainHeading = tvMainHeading;
    this.tvManualHotspotCount = tvManualHotspotCount;
    this.tvSubHeading = tvSubHeading;
    this.view = view;
  }

  /**
   * Returns the ConstraintLayout that bind received, which is the view to place on screen or
   * attach to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from and
   * nothing is attached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static TagHotspotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagHotspotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false because with true the inflater would return parent instead of the new
    // layout root, and bind could not cast that; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.tag_hotspot_dialog, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, but the result does not depend on it, because lookups
    // search beneath root rather than through parent.
    return bind(root);
  }

  @NonNull
  public static TagHotspotDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    // The labelled block lets every failed check jump to the shared error path below with id still
    // holding the id that failed; reaching the return inside means every lookup succeeded.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, not the root itself, and its generic
      // result is cast to the declared type on assignment, so an element of an unexpected class at
      // this id throws ClassCastException rather than yielding null.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Once a lookup fails the rest are skipped, so a layout missing several ids reports them one
      // at a time across successive runs.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clButton;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.clButtonContent;
      ConstraintLayout clButtonContent = ViewBindings.findChildViewById(rootView, id);
      if (clButtonContent == null) {
        break missingId;
      }

      id = R.id.clCoachMarkAIHotspot;
      ConstraintLayout clCoachMarkAIHotspot = ViewBindings.findChildViewById(rootView, id);
      if (clCoachMarkAIHotspot == null) {
        break missingId;
      }

      id = R.id.clCoachMarkHotspot;
      ConstraintLayout clCoachMarkHotspot = ViewBindings.findChildViewById(rootView, id);
      if (clCoachMarkHotspot == null) {
        break missingId;
      }

      id = R.id.clEditHotspot;
      ConstraintLayout clEditHotspot = ViewBindings.findChildViewById(rootView, id);
      if (clEditHotspot == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivCloseEdit;
      ImageView ivCloseEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseEdit == null) {
        break missingId;
      }

      id = R.id.ivDeleteHotspot;
      ImageView ivDeleteHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHotspot == null) {
        break missingId;
      }

      id = R.id.ivEditHotspot;
      ImageView ivEditHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivEditHotspot == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.ivTooltipAiHotspot;
      ImageView ivTooltipAiHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipAiHotspot == null) {
        break missingId;
      }

      id = R.id.ivTooltipHotspot;
      ImageView ivTooltipHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipHotspot == null) {
        break missingId;
      }

      id = R.id.llHotspotIndicator;
      LinearLayout llHotspotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llHotspotIndicator == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.rvFrames;
      RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
      if (rvFrames == null) {
        break missingId;
      }

      id = R.id.rvHotspotFocusShot;
      RecyclerView rvHotspotFocusShot = ViewBindings.findChildViewById(rootView, id);
      if (rvHotspotFocusShot == null) {
        break missingId;
      }

      id = R.id.switchAIHotspot;
      // Same pattern as the others; the cast to Switch happens here, so a mismatched widget type
      // fails at this step, before the null check.
      Switch switchAIHotspot = ViewBindings.findChildViewById(rootView, id);
      if (switchAIHotspot == null) {
        break missingId;
      }

      id = R.id.tvAIHotspotCount;
      TextView tvAIHotspotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAIHotspotCount == null) {
        break missingId;
      }

      id = R.id.tvClickToGenerate;
      TextView tvClickToGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToGenerate == null) {
        break missingId;
      }

      id = R.id.tvCoachMarkSubTitle;
      TextView tvCoachMarkSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachMarkSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCoachMarkTitle;
      TextView tvCoachMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachMarkTitle == null) {
        break missingId;
      }

      id = R.id.tvGenerateAIHotspot;
      TextView tvGenerateAIHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateAIHotspot == null) {
        break missingId;
      }

      id = R.id.tvHotspotCoachMarkNext;
      TextView tvHotspotCoachMarkNext = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotCoachMarkNext == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvManualHotspotCount;
      TextView tvManualHotspotCount = ViewBindings.findChildViewById(rootView, id);
      if (tvManualHotspotCount == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of another class,
      // such as one passed to bind from a different layout, throws ClassCastException here even
      // after all child lookups have passed.
      return new TagHotspotDialogBinding((ConstraintLayout) rootView, btnCancel, btnSave, clButton,
          clButtonContent, clCoachMarkAIHotspot, clCoachMarkHotspot, clEditHotspot, clMain,
          ivCloseEdit, ivDeleteHotspot, ivEditHotspot, ivPreviewIcon, ivTooltipAiHotspot,
          ivTooltipHotspot, llHotspotIndicator, llIndicator, rvFrames, rvHotspotFocusShot,
          switchAIHotspot, tvAIHotspotCount, tvClickToGenerate, tvCoachMarkSubTitle,
          tvCoachMarkTitle, tvGenerateAIHotspot, tvHotspotCoachMarkNext, tvMainHeading,
          tvManualHotspotCount, tvSubHeading, view);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as written in the layout; a failed clMain lookup, for example, gives a name ending in
    // id/clMain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate overloads never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
