/*
 * Binds the dialog_add_note layout to seven public final view fields, following the same
 * inflate-then-bind path as the custom interior item binding with the same ids and view types.
 * inflate creates the tree and passes its root to bind. bind resolves each child in declaration
 * order and then builds the instance through the private constructor; the first missing child
 * aborts the binding with a NullPointerException carrying that id's resource name.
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
 * Every field is final and set once, so an instance always points into the tree it was bound from.
 */
public final class DialogAddNoteBinding implements ViewBinding {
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
   * Only bind calls this, and only after each argument has passed its null check.
   */
  private DialogAddNoteBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnSave, @NonNull FrameLayout clAddName,
      @NonNull TextInputEditText etNote, @NonNull LinearLayout llBoundary,
      @NonNull LinearLayout llButtons, @NonNull TextView tvTittle) {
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
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so the inflater returns the new root rather than the parent, which keeps bind
    // working on the dialog's own view; parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_add_note, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root in both branches, so attaching does not change which views the
    // fields reference.
    return bind(root);
  }

  @NonNull
  public static DialogAddNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The order here decides which id is reported: with btnSave and llButtons both missing, the
      // message names btnSave.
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

      // The root is cast to FrameLayout only after every lookup has succeeded; a root of another
      // type throws ClassCastException here.
      return new DialogAddNoteBinding((FrameLayout) rootView, btnCancel, btnSave, clAddName, etNote,
          llBoundary, llButtons, tvTittle);
    }
    // id was set just before the failing break, and getResourceName turns it into the
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
