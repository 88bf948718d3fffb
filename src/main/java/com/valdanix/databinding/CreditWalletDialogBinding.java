/*
 * Exposes the views of the credit_wallet_dialog layout as typed final fields: two ImageViews, six
 * TextViews and a plain View, all children of a ConstraintLayout root. inflate builds the tree,
 * then bind finds the nine children by id one after another and passes them to the private
 * constructor. The object therefore exists only when every view was found. The first absent view
 * ends binding with a NullPointerException naming its id, and getRoot returns the root for the
 * caller to show or attach.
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

public final class CreditWalletDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final TextView tvCreditCount;

  @NonNull
  public final TextView tvCreditText;

  @NonNull
  public final TextView tvEnterpriseCredit;

  @NonNull
  public final TextView tvEnterpriseCreditCount;

  @NonNull
  public final TextView tvTeamCredit;

  @NonNull
  public final TextView tvTeamCreditCount;

  /**
   * Typed as View, so this field accepts a widget of any class that has the id view.
   */
  @NonNull
  public final View view;

  private CreditWalletDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivWallet, @NonNull TextView tvCreditCount, @NonNull TextView tvCreditText,
      @NonNull TextView tvEnterpriseCredit, @NonNull TextView tvEnterpriseCreditCount,
      @NonNull TextView tvTeamCredit, @NonNull TextView tvTeamCreditCount, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWallet = ivWallet;
    this.tvCreditCount = tvCreditCount;
    this.tvCreditText = tvCreditText;
    this.tvEnterpriseCredit = tvEnterpriseCredit;
    this.tvEnterpriseCreditCount = tvEnterpriseCreditCount;
    this.tvTeamCredit = tvTeamCredit;
    this.tvTeamCreditCount = tvTeamCreditCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditWalletDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not turn the root's own layout attributes into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditWalletDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root that bind needs;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_wallet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditWalletDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view; the order
    // of the steps decides which name is reported when several are missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.tvCreditCount;
      TextView tvCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCount == null) {
        break missingId;
      }

      id = R.id.tvCreditText;
      TextView tvCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditText == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseCredit;
      TextView tvEnterpriseCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseCredit == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseCreditCount;
      TextView tvEnterpriseCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseCreditCount == null) {
        break missingId;
      }

      id = R.id.tvTeamCredit;
      TextView tvTeamCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCredit == null) {
        break missingId;
      }

      id = R.id.tvTeamCreditCount;
      TextView tvTeamCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCreditCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextViews still compiles
      // but binds each field to the wrong view.
      return new CreditWalletDialogBinding((ConstraintLayout) rootView, ivClose, ivWallet,
          tvCreditCount, tvCreditText, tvEnterpriseCredit, tvEnterpriseCreditCount, tvTeamCredit,
          tvTeamCreditCount, view);
    }
    // This is reached only after a break, so id is the first view not found, for example
    // com.valdanix:id/tvTeamCredit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
