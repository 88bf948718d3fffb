/*
 * Holds typed references to the views of the fragment_all_sku layout, so callers can reach them
 * without doing their own lookups. Both inflate methods build the view tree from that layout and
 * pass its root to bind. bind looks up nine required children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Each reference is final and set once
 * by the private constructor, so an instance exists only when every lookup succeeded and the root
 * is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.R;

public final class FragmentAllSkuBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; it stays private and is
   * exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final ShimmerFrameLayout shimmerCompletedSKU;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSkus;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvHeading;

  /**
   * Declared as a plain View and looked up by R.id.view, so a caller that needs a subtype must
   * cast it.
   */
  @NonNull
  public final View view;

  private FragmentAllSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivBack, @NonNull RecyclerView rvFilters,
      @NonNull RecyclerView rvSkus, @NonNull ShimmerFrameLayout shimmerCompletedSKU,
      @NonNull SwipeRefreshLayout swipeRefreshSkus, @NonNull TextView tvClear,
      @NonNull TextView tvHeading, @NonNull View view) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivBack = ivBack;
    this.rvFilters = rvFilters;
    this.rvSkus = rvSkus;
    this.shimmerCompletedSKU = shimmerCompletedSKU;
    this.swipeRefreshSkus = swipeRefreshSkus;
    this.tvClear = tvClear;
    this.tvHeading = tvHeading;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentAllSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout params, but never lets the inflater
    // attach. LayoutInflater returns the parent instead of the layout root when it attaches, and
    // attaching separately keeps the layout root as what bind receives.
    View root = inflater.inflate(R.layout.fragment_all_sku, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes the addView call
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllSkuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clToolbar;
      // findChildViewById searches below rootView, not rootView itself, and yields null when no
      // descendant has this id.
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.rvSkus;
      RecyclerView rvSkus = ViewBindings.findChildViewById(rootView, id);
      if (rvSkus == null) {
        break missingId;
      }

      id = R.id.shimmerCompletedSKU;
      ShimmerFrameLayout shimmerCompletedSKU = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompletedSKU == null) {
        break missingId;
      }

      id = R.id.swipeRefreshSkus;
      SwipeRefreshLayout swipeRefreshSkus = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSkus == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast throws a ClassCastException
      // if the layout root is another kind of view.
      return new FragmentAllSkuBinding((ConstraintLayout) rootView, clToolbar, ivBack, rvFilters,
          rvSkus, shimmerCompletedSKU, swipeRefreshSkus, tvClear, tvHeading, view);
    }
    // Example: if clToolbar and ivBack are found but rvFilters is not, the block is left with id
    // still equal to R.id.rvFilters and the later lookups never run, so the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
