/*
 * Binds the item_team_filter layout. inflate builds the tree from that layout, and bind pulls out
 * the name text and then the checkbox by id. If a child is missing, bind throws a
 * NullPointerException naming the first id it could not find, so a returned binding never holds a
 * null view.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

/**
 * Holds the root and two child views. Instances come only from bind, because the constructor is
 * private.
 */
public final class ItemTeamFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CheckBox userCheckbox;

  private ItemTeamFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvUserName,
      @NonNull CheckBox userCheckbox) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.userCheckbox = userCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only informs the layout parameters. The addView
    // below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamFilterBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Breaking out of this labeled block skips the constructor call and keeps id at the lookup
    // that returned null.
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemTeamFilterBinding((ConstraintLayout) rootView, tvUserName, userCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
