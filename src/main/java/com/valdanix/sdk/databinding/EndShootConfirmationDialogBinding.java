/*
 * Gives typed access to the three views of end_shoot_confirmation_dialog, two AppCompatButtons and
 * a TextView, under a ConstraintLayout root. The inflate overloads create the tree and call bind.
 * bind fails with NullPointerException naming the first missing id, so a returned binding holds
 * only non-null views.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class EndShootConfirmationDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind's cast requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btClose;

  @NonNull
  public final AppCompatButton btContinue;

  @NonNull
  public final TextView tvTitle;

  private EndShootConfirmationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btClose, @NonNull AppCompatButton btContinue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.btContinue = btContinue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndShootConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EndShootConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but attaching waits for the check
    // below. That check throws if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.end_shoot_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndShootConfirmationDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btClose;
      AppCompatButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.btContinue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when btClose, btContinue and tvTitle all resolve.
      return new EndShootConfirmationDialogBinding((ConstraintLayout) rootView, btClose, btContinue,
          tvTitle);
    }
    // Example: if btClose exists but btContinue does not, id still holds R.id.btContinue, and
    // tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
