/*
 * Binds the required_permission_dialog layout: a ConstraintLayout root holding one required
 * TextView found by ID. The inflate overloads build the tree and defer to bind. bind returns a
 * binding when that view exists and otherwise throws a NullPointerException naming its ID.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class RequiredPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView; the layout element with this ID must be a TextView or a subclass.
   */
  @NonNull
  public final TextView btGivePermission;

  private RequiredPermissionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btGivePermission) {
    this.rootView = rootView;
    this.btGivePermission = btGivePermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequiredPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequiredPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, addView below makes the
    // root a child of parent.
    View root = inflater.inflate(R.layout.required_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequiredPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so any missing-view error from this binding always names this ID.
      id = R.id.btGivePermission;
      TextView btGivePermission = ViewBindings.findChildViewById(rootView, id);
      if (btGivePermission == null) {
        break missingId;
      }

      return new RequiredPermissionDialogBinding((ConstraintLayout) rootView, btGivePermission);
    }
    // getResourceName converts the numeric ID into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
