/*
 * Gives typed access to the views of the add_reshoot_dialog layout: two buttons, two images and
 * two texts under a ConstraintLayout root. An inflate call builds the tree and passes it to bind.
 * bind finds each required child by id and hands all of them to the private constructor, and
 * getRoot returns the root. If any child is absent, bind throws a NullPointerException naming it.
 */
package com.valdanix.databinding;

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

import com.valdanix.R;

public final class AddReshootDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnReplace;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView reshootIcon;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  private AddReshootDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnReplace,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView ivClose,
      @NonNull ImageView reshootIcon, @NonNull TextView tvHeading, @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnReplace = btnReplace;
    this.clBackground = clBackground;
    this.ivClose = ivClose;
    this.reshootIcon = reshootIcon;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddReshootDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddReshootDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches afterwards, so bind always receives the layout's own root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_reshoot_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddReshootDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so the result is typed by this variable; a view with this id
      // of another class would fail with ClassCastException here.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      AppCompatButton btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      // clBackground needs no lookup: it is the root itself, so clBackground and getRoot() return
      // the same object, and id is not changed here because this step cannot fail.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.reshootIcon;
      ImageView reshootIcon = ViewBindings.findChildViewById(rootView, id);
      if (reshootIcon == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // The root is cast twice, once here and once for clBackground above; both casts need it to
      // be a ConstraintLayout.
      return new AddReshootDialogBinding((ConstraintLayout) rootView, btnCancel, btnReplace,
          clBackground, ivClose, reshootIcon, tvHeading, tvSubHeading);
    }
    // The resource name for id is put into the exception message. A name such as
    // com.valdanix:id/tvHeading points straight at the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
