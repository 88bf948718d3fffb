/*
 * Wraps the edit_custom_image_name_dialog layout: a ConstraintLayout root plus eight child views,
 * among them a TextInputEditText and two buttons. inflate creates the view tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. Either way, the private
 * constructor is reached only after all eight lookups return non-null views, so callers can use
 * the public fields without null checks.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.sdk.R;

public final class EditCustomImageNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btContinue;

  /**
   * Declared as FrameLayout, so the view with this id must be a FrameLayout or a subclass, or
   * bind's assignment fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout clAddName;

  /**
   * Material TextInputEditText. bind only looks it up and leaves its content untouched.
   */
  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final ImageView ivBackInterior;

  @NonNull
  public final LinearLayout llBoundary;

  @NonNull
  public final TextView tvInteriorSubTittle;

  @NonNull
  public final TextView tvInteriorTittle;

  /**
   * Stores references only. No checks happen here because bind has already rejected nulls.
   */
  private EditCustomImageNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btContinue,
      @NonNull FrameLayout clAddName, @NonNull TextInputEditText etNote,
      @NonNull ImageView ivBackInterior, @NonNull LinearLayout llBoundary,
      @NonNull TextView tvInteriorSubTittle, @NonNull TextView tvInteriorTittle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btContinue = btContinue;
    this.clAddName = clAddName;
    this.etNote = etNote;
    this.ivBackInterior = ivBackInterior;
    this.llBoundary = llBoundary;
    this.tvInteriorSubTittle = tvInteriorSubTittle;
    this.tvInteriorTittle = tvInteriorTittle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCustomImageNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCustomImageNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root's layout_ attributes be read as params
    // for that parent's type.
    View root = inflater.inflate(R.layout.edit_custom_image_name_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The one-argument overload always
      // passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCustomImageNameDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, from btCancel to tvInteriorTittle. That order decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.btCancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btContinue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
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

      id = R.id.ivBackInterior;
      ImageView ivBackInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivBackInterior == null) {
        break missingId;
      }

      id = R.id.llBoundary;
      LinearLayout llBoundary = ViewBindings.findChildViewById(rootView, id);
      if (llBoundary == null) {
        break missingId;
      }

      id = R.id.tvInteriorSubTittle;
      TextView tvInteriorSubTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorSubTittle == null) {
        break missingId;
      }

      id = R.id.tvInteriorTittle;
      TextView tvInteriorTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvInteriorTittle == null) {
        break missingId;
      }

      return new EditCustomImageNameDialogBinding((ConstraintLayout) rootView, btCancel, btContinue,
          clAddName, etNote, ivBackInterior, llBoundary, tvInteriorSubTittle, tvInteriorTittle);
    }
    // Only the break path reaches here. For instance, an absent etNote leaves id set to
    // R.id.etNote, and the NullPointerException message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
