/*
 * Binds the dialog_focused_hint layout: two AppCompatButton actions, five LinearLayout rows and
 * five TextViews, under a ConstraintLayout root. Callers either inflate the layout through this
 * class or hand an already inflated root to bind. bind resolves twelve IDs one after another and
 * constructs the binding only after the last succeeds. It stops at the first missing ID and throws
 * with that ID's resource name, so the object is either complete or never created.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * Each public field is final and set once in the constructor, so a binding keeps pointing at the
 * same view objects for its whole life.
 */
public final class DialogFocusedHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btShootNow;

  @NonNull
  public final AppCompatButton btSkip;

  @NonNull
  public final LinearLayout llBonnet;

  @NonNull
  public final LinearLayout llDashboard;

  @NonNull
  public final LinearLayout llInteriorParts;

  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final LinearLayout llWheel;

  @NonNull
  public final TextView tvBonnet;

  @NonNull
  public final TextView tvDashboard;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvSkuNameDialog;

  @NonNull
  public final TextView tvTyre;

  /**
   * Stores references only; all validation happens in bind, which is the sole caller.
   */
  private DialogFocusedHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btShootNow, @NonNull AppCompatButton btSkip,
      @NonNull LinearLayout llBonnet, @NonNull LinearLayout llDashboard,
      @NonNull LinearLayout llInteriorParts, @NonNull LinearLayout llKey,
      @NonNull LinearLayout llWheel, @NonNull TextView tvBonnet, @NonNull TextView tvDashboard,
      @NonNull TextView tvKey, @NonNull TextView tvSkuNameDialog, @NonNull TextView tvTyre) {
    this.rootView = rootView;
    this.btShootNow = btShootNow;
    this.btSkip = btSkip;
    this.llBonnet = llBonnet;
    this.llDashboard = llDashboard;
    this.llInteriorParts = llInteriorParts;
    this.llKey = llKey;
    this.llWheel = llWheel;
    this.tvBonnet = tvBonnet;
    this.tvDashboard = tvDashboard;
    this.tvKey = tvKey;
    this.tvSkuNameDialog = tvSkuNameDialog;
    this.tvTyre = tvTyre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent container and no attachment.
   */
  @NonNull
  public static DialogFocusedHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusedHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than passed to the inflater, so bind always
    // receives the layout's own root and never the parent. Passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_focused_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusedHintBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, btShootNow first and tvTyre last, and that order decides which
    // ID is reported when several are absent. Example: with llKey and tvTyre both missing, id is
    // R.id.llKey when the break occurs.
    missingId: {
      id = R.id.btShootNow;
      // ViewBindings.findChildViewById searches the descendants of rootView, so a match on the
      // root view itself is not found this way.
      AppCompatButton btShootNow = ViewBindings.findChildViewById(rootView, id);
      if (btShootNow == null) {
        break missingId;
      }

      id = R.id.btSkip;
      AppCompatButton btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.llBonnet;
      LinearLayout llBonnet = ViewBindings.findChildViewById(rootView, id);
      if (llBonnet == null) {
        break missingId;
      }

      id = R.id.llDashboard;
      LinearLayout llDashboard = ViewBindings.findChildViewById(rootView, id);
      if (llDashboard == null) {
        break missingId;
      }

      id = R.id.llInteriorParts;
      LinearLayout llInteriorParts = ViewBindings.findChildViewById(rootView, id);
      if (llInteriorParts == null) {
        break missingId;
      }

      id = R.id.llKey;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.llWheel;
      LinearLayout llWheel = ViewBindings.findChildViewById(rootView, id);
      if (llWheel == null) {
        break missingId;
      }

      id = R.id.tvBonnet;
      TextView tvBonnet = ViewBindings.findChildViewById(rootView, id);
      if (tvBonnet == null) {
        break missingId;
      }

      id = R.id.tvDashboard;
      TextView tvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboard == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvSkuNameDialog;
      TextView tvSkuNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNameDialog == null) {
        break missingId;
      }

      id = R.id.tvTyre;
      TextView tvTyre = ViewBindings.findChildViewById(rootView, id);
      if (tvTyre == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a layout whose top element is another type
      // throws ClassCastException here, after every child lookup has already passed.
      return new DialogFocusedHintBinding((ConstraintLayout) rootView, btShootNow, btSkip, llBonnet,
          llDashboard, llInteriorParts, llKey, llWheel, tvBonnet, tvDashboard, tvKey,
          tvSkuNameDialog, tvTyre);
    }
    // Converts the failing numeric ID into its "package:id/entry" name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
