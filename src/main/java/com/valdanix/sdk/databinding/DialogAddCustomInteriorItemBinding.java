/*
 * Gives typed access to the seven named child views of the dialog_add_custom_interior_item layout,
 * so callers do not repeat id lookups. Both inflate overloads build the view tree from that
 * resource and pass its root to bind. bind looks up every child under the root and either fills a
 * new instance through the private constructor or throws a NullPointerException that names the
 * first id it could not find. getRoot returns that same FrameLayout root, which the caller then
 * places in a dialog or container.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.sdk.R;

/**
 * Each instance belongs to one inflated tree and is never changed after construction; each call to
 * bind performs fresh lookups and returns a new instance.
 */
public final class DialogAddCustomInteriorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final FrameLayout clAddName;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final LinearLayout llBoundary;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvTittle;

  /**
   * Private, so every instance comes from bind after all seven lookups have found a view; the
   * references are stored without any further check.
   */
  private DialogAddCustomInteriorItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull FrameLayout clAddName, @NonNull TextInputEditText etNote,
      @NonNull LinearLayout llBoundary, @NonNull LinearLayout llButtons,
      @NonNull TextView tvTittle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.clAddName = clAddName;
    this.etNote = etNote;
    this.llBoundary = llBoundary;
    this.llButtons = llButtons;
    this.tvTittle = tvTittle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCustomInteriorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes take no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCustomInteriorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false because LayoutInflater would otherwise return the parent rather than the
    // new root; attaching is done by hand below so that bind still receives the inflated view,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_add_custom_interior_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCustomInteriorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if both etNote and tvTittle are absent, the message names
      // etNote.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAddName;
      FrameLayout clAddName = ViewBindings.findChildViewById(rootView, id);
      if (clAddName == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.llBoundary;
      LinearLayout llBoundary = ViewBindings.findChildViewById(rootView, id);
      if (llBoundary == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvTittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      // Runs only after every child is found; if the layout's root is not a FrameLayout, this cast
      // throws ClassCastException instead of the NullPointerException below.
      return new DialogAddCustomInteriorItemBinding((FrameLayout) rootView, btnCancel, btnSave,
          clAddName, etNote, llBoundary, llButtons, tvTittle);
    }
    // Reached only by a break, so id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
