/*
 * Binds the imperfection_hint_dialog layout, whose root is a ConstraintLayout, to one
 * AppCompatButton, two ImageViews and three TextViews. Callers inflate through either overload or
 * pass an existing tree to bind. bind checks the six ids in field order and throws for the first
 * one absent, so a returned instance never holds a null field.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * getRoot is narrowed to ConstraintLayout, so callers can use constraint APIs on the root without
 * casting.
 */
public final class ImperfectionHintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivImperfectionHint;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all six views are known to be non-null.
   */
  private ImperfectionHintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnGotIt, @NonNull ImageView ivHint,
      @NonNull ImageView ivImperfectionHint, @NonNull TextView tvStep2, @NonNull TextView tvStep3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.ivHint = ivHint;
    this.ivImperfectionHint = ivImperfectionHint;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImperfectionHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand, so the binding's root
   * is the layout root either way; with attachToParent set, parent must not be null.
   */
  @NonNull
  public static ImperfectionHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imperfection_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImperfectionHintDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up and is reported if that view is missing.
    int id;
    // Any failed lookup jumps to the throw after this block, and later lookups are not attempted.
    missingId: {
      id = R.id.btnGotIt;
      AppCompatButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivImperfectionHint;
      ImageView ivImperfectionHint = ViewBindings.findChildViewById(rootView, id);
      if (ivImperfectionHint == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root last means a non-ConstraintLayout root fails here with
      // ClassCastException, after every child was found.
      return new ImperfectionHintDialogBinding((ConstraintLayout) rootView, btnGotIt, ivHint,
          ivImperfectionHint, tvStep2, tvStep3, tvTitle);
    }
    // If tvStep2 is absent, id still equals R.id.tvStep2 and the message ends in id/tvStep2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
