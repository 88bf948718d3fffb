/*
 * Holds a container, a language text view and a plain View from one inflated item_language layout.
 * inflate builds the tree and passes it to bind, which finds each child in turn and throws, naming
 * the first one that is missing.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final View view;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLanguage, @NonNull TextView tvLanguage, @NonNull View view) {
    this.rootView = rootView;
    this.llLanguage = llLanguage;
    this.tvLanguage = tvLanguage;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps root as the layout's own root; the parent only lends layout params,
    // and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llLanguage;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // Typed only as View, so any widget with this ID passes, but it is still required, and its
      // absence ends binding like the others.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the three lookups.
      return new ItemLanguageBinding((ConstraintLayout) rootView, llLanguage, tvLanguage, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
