/*
 * Binds the dialog_progress layout: an app logo image, a loader image, a progress bar and a text
 * view, under a LinearLayout root. Either inflate overload produces the view tree and passes its
 * root to bind. bind resolves the four IDs in order, and the private constructor runs only when
 * all four are found. A missing ID ends in a NullPointerException naming it, so no partially
 * filled binding is ever returned.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * Unlike the dialog bindings with ConstraintLayout roots, this one's root and getRoot type is
 * LinearLayout.
 */
public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivLoaders;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvPleaseWait;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAppLogo,
      @NonNull ImageView ivLoaders, @NonNull ProgressBar progressbar,
      @NonNull TextView tvPleaseWait) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.ivLoaders = ivLoaders;
    this.progressbar = progressbar;
    this.tvPleaseWait = tvPleaseWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The field ivAppLogo is found through R.id.iv_app_logo. Renaming the field does not
      // change the ID looked up.
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivLoaders;
      ImageView ivLoaders = ViewBindings.findChildViewById(rootView, id);
      if (ivLoaders == null) {
        break missingId;
      }

      // R.id.progressbar is a different ID from R.id.progressBar, which the exit dialog binding
      // looks up, because resource names are case-sensitive.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout whose top element is another type throws
      // ClassCastException even when all four children were found.
      return new DialogProgressBinding((LinearLayout) rootView, ivAppLogo, ivLoaders, progressbar,
          tvPleaseWait);
    }
    // id still holds the ID of the failed lookup, and getResourceName gives its "package:id/entry"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
