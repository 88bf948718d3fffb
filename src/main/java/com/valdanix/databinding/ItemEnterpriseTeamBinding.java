/*
 * Holds the views of one inflated item_enterprise_team row: an inner container, a divider, a team
 * icon and a name. inflate builds the tree and calls bind, which looks up each child in turn and
 * stops at the first missing one. clMain is the root ConstraintLayout itself, so getRoot and
 * clMain return the same view.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class ItemEnterpriseTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final RoundedImageView ivTeamIcon;

  @NonNull
  public final TextView tvTeamName;

  private ItemEnterpriseTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clMain,
      @NonNull View itemDivider, @NonNull RoundedImageView ivTeamIcon,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clMain = clMain;
    this.itemDivider = itemDivider;
    this.ivTeamIcon = ivTeamIcon;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnterpriseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnterpriseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps root as the layout's own root; the parent only lends layout params,
    // and attaching happens below on request.
    View root = inflater.inflate(R.layout.item_enterprise_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnterpriseTeamBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this labeled block skips the constructor, and id still holds the ID that
    // failed, e.g. R.id.itemDivider when clItem was found but the divider was not.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // The root carries this name and is cast rather than searched, since the lookup only covers
      // views below the root.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ivTeamIcon;
      RoundedImageView ivTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamIcon == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new ItemEnterpriseTeamBinding((ConstraintLayout) rootView, clItem, clMain, itemDivider,
          ivTeamIcon, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
