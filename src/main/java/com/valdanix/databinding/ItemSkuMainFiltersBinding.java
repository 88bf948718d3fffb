/*
 * Binds the item_sku_main_filters layout: a ConstraintLayout root with a nested ConstraintLayout
 * and two TextViews. Inflation always ends in bind. bind resolves clMain, tvFilterBadge and
 * tvTitle in that order and throws for the first one absent, so a returned binding has all fields
 * non-null.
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

import com.valdanix.R;

public final class ItemSkuMainFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvFilterBadge;

  @NonNull
  public final TextView tvTitle;

  private ItemSkuMainFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvFilterBadge,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvFilterBadge = tvFilterBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkuMainFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkuMainFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but leaves the root detached; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_sku_main_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkuMainFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clMain;
      // findChildViewById searches only below the root, so clMain must be a nested
      // ConstraintLayout, not the root itself.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.tvFilterBadge;
      // A view with this id that is not a TextView fails with ClassCastException rather than the
      // missing-view error.
      TextView tvFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBadge == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSkuMainFiltersBinding((ConstraintLayout) rootView, clMain, tvFilterBadge,
          tvTitle);
    }
    // If tvFilterBadge and tvTitle are both missing, id still equals R.id.tvFilterBadge here
    // because that break came first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
