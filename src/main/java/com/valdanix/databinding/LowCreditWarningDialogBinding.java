/*
 * Binds the low_credit_warning_dialog layout, exposing its OK text, icon, subtitle and title.
 * inflate creates the tree from that layout and passes its root to bind. bind resolves each child
 * by id one after another; the first lookup that returns null ends the search and becomes a
 * NullPointerException naming that id. The root is cast to ConstraintLayout and kept for
 * getRoot().
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class LowCreditWarningDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so the view with id btnOk must be a TextView or a subclass, or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LowCreditWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull ImageView ivIcon, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowCreditWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowCreditWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent is used only for layout parameters, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.low_credit_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowCreditWarningDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // For example, if only tvTitle is absent, the three earlier checks pass and id ends as
    // R.id.tvTitle, which the throw below reports.
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LowCreditWarningDialogBinding((ConstraintLayout) rootView, btnOk, ivIcon,
          tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
