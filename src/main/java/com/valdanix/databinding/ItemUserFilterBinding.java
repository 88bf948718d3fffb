/*
 * Binds the item_user_filter layout, which holds an icon, an e-mail text, a name text and a
 * checkbox. The inflate overloads create the tree from that layout and delegate to bind. bind
 * looks the four children up by id in field order and stops at the first absent one with a
 * NullPointerException carrying that id's resource name. Only a layout in which all four are found
 * yields a binding.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

/**
 * Instances are made only by bind; every field is final and set once.
 */
public final class ItemUserFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icUser;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CheckBox userCheckbox;

  private ItemUserFilterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icUser,
      @NonNull TextView tvEmail, @NonNull TextView tvUserName, @NonNull CheckBox userCheckbox) {
    this.rootView = rootView;
    this.icUser = icUser;
    this.tvEmail = tvEmail;
    this.tvUserName = tvUserName;
    this.userCheckbox = userCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by addView below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_user_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserFilterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // Checked first, so if several children are missing, the icon's id is the one reported.
      id = R.id.ic_user;
      ImageView icUser = ViewBindings.findChildViewById(rootView, id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userCheckbox;
      CheckBox userCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (userCheckbox == null) {
        break missingId;
      }

      return new ItemUserFilterBinding((ConstraintLayout) rootView, icUser, tvEmail, tvUserName,
          userCheckbox);
    }
    // Reached only through a break; id then names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
