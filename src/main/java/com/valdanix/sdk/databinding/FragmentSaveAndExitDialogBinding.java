/*
 * Binds the views of the fragment_save_and_exit_dialog layout into one object with typed, non-null
 * public fields. The inflate overloads create the tree and pass its root to bind, which checks
 * seven child ids in order. bind builds the instance only when all seven are found; otherwise it
 * throws, naming the first missing id.
 */
package com.valdanix.sdk.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentSaveAndExitDialogBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the view it receives to ConstraintLayout, so a different root
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * Declared as LinearLayout, so only LinearLayout and View methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout clButton;

  @NonNull
  public final ImageView ivPreviewIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvMainHeading;

  @NonNull
  public final TextView tvSubHeading;

  /**
   * Private, so instances come only from bind, after all seven references have been checked for
   * null.
   */
  private FragmentSaveAndExitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull LinearLayout clButton, @NonNull ImageView ivPreviewIcon,
      @NonNull ProgressBar progressBar, @NonNull TextView tvMainHeading,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.clButton = clButton;
    this.ivPreviewIcon = ivPreviewIcon;
    this.progressBar = progressBar;
    this.tvMainHeading = tvMainHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAndExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveAndExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the inflater returns the layout root itself, which
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_save_and_exit_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentSaveAndExitDialogBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below as soon as a required view is missing.
    int id;
    // The assignment to id comes before each lookup, so a break leaves the id of the view just
    // searched for. For example, if btnNo and btnYes are found but clButton is not, the error
    // names clButton.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.clButton;
      LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.ivPreviewIcon;
      ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMainHeading;
      TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only when all seven lookups have returned a view.
      return new FragmentSaveAndExitDialogBinding((ConstraintLayout) rootView, btnNo, btnYes,
          clButton, ivPreviewIcon, progressBar, tvMainHeading, tvSubHeading);
    }
    // Converts the failed id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
