/*
 * Binds the dialog_logout layout to typed fields: an ImageView, a LinearLayout and two TextViews
 * under a ConstraintLayout root. inflate builds the tree, and bind finds the four children by id
 * in field order, then stores them through the private constructor. If one is missing, bind throws
 * a NullPointerException that names its id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSkuNameDialog;

  private DialogLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llLogout, @NonNull TextView tvLogout,
      @NonNull TextView tvSkuNameDialog) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLogout = llLogout;
    this.tvLogout = tvLogout;
    this.tvSkuNameDialog = tvSkuNameDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root, not the parent;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so that a break can report it; the first missing view in this
    // order is the one named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvSkuNameDialog;
      TextView tvSkuNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNameDialog == null) {
        break missingId;
      }

      return new DialogLogoutBinding((ConstraintLayout) rootView, ivClose, llLogout, tvLogout,
          tvSkuNameDialog);
    }
    // getResourceName turns the numeric id back into its resource name for the message, for
    // example com.valdanix:id/tvLogout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
