/*
 * Gives typed access to the views of the item_switch_enterprise layout. The inflate overloads
 * build the view tree from that layout and hand its root to bind, which looks up each required
 * child by id and keeps it in a final field. bind checks the children in a fixed order and stops
 * at the first missing one, putting its resource name in a NullPointerException, so a returned
 * binding holds all five views. clMain is never looked up: it is the root itself, so clMain and
 * getRoot() return the same object.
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

public final class ItemSwitchEnterpriseBinding implements ViewBinding {
  /**
   * The top-level layout; bind stores this same object in clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final RoundedImageView ivEnterpriseIcon;

  @NonNull
  public final TextView tvEnterpriseName;

  private ItemSwitchEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clMain,
      @NonNull View itemDivider, @NonNull RoundedImageView ivEnterpriseIcon,
      @NonNull TextView tvEnterpriseName) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clMain = clMain;
    this.itemDivider = itemDivider;
    this.ivEnterpriseIcon = ivEnterpriseIcon;
    this.tvEnterpriseName = tvEnterpriseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is done by hand below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_switch_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchEnterpriseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was missing.
    // The throw after the block then reports it.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // The root is reused as clMain rather than searched for. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException before itemDivider or any later
      // id is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.ivEnterpriseIcon;
      RoundedImageView ivEnterpriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterpriseIcon == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      return new ItemSwitchEnterpriseBinding((ConstraintLayout) rootView, clItem, clMain,
          itemDivider, ivEnterpriseIcon, tvEnterpriseName);
    }
    // Turns the id of the failed lookup into its resource name. For example, if only the divider
    // is absent, clItem passes and the message names R.id.itemDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
