/*
 * Connects the add_custom_feature_name_dialog layout's two buttons, a FrameLayout, a Material
 * TextInputEditText and a LinearLayout to typed final fields. The inflate overloads build the tree
 * and hand its root to bind. bind looks the five ids up in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Otherwise it passes all five to the
 * private constructor, so a returned binding never has a null field.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.sdk.R;

/**
 * Instances can only come from bind, and every field is final, so the references stay fixed for
 * the life of the binding.
 */
public final class AddCustomFeatureNameDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final AppCompatButton btContinue;

  /**
   * Declared as a FrameLayout, so bind throws ClassCastException if the layout gives this id a
   * view of a different class.
   */
  @NonNull
  public final FrameLayout clAddName;

  /**
   * Typed as the Material TextInputEditText, so the layout must use that class, or a subclass, for
   * this id.
   */
  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final LinearLayout llBoundary;

  private AddCustomFeatureNameDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btContinue,
      @NonNull FrameLayout clAddName, @NonNull TextInputEditText etNote,
      @NonNull LinearLayout llBoundary) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btContinue = btContinue;
    this.clAddName = clAddName;
    this.etNote = etNote;
    this.llBoundary = llBoundary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomFeatureNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomFeatureNameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.add_custom_feature_name_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout for the final cast. The five ids are searched among
   * its children and their descendants.
   */
  @NonNull
  public static AddCustomFeatureNameDialogBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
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

      // Lookups stop at the first failure. For example, if btCancel and btContinue are found but
      // clAddName is not, id holds R.id.clAddName at the break, the message names it, and etNote
      // and llBoundary are never searched.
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

      // Reached only after all five lookups succeed, so every constructor argument is non-null.
      return new AddCustomFeatureNameDialogBinding((ConstraintLayout) rootView, btCancel,
          btContinue, clAddName, etNote, llBoundary);
    }
    // getResourceName converts the id left by the break into its package:type/entry name, so the
    // exception text names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
