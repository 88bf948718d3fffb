/*
 * Binds the dialog_switch_enterprise layout: a search field, a back image, two lists, a shimmer
 * container and a title. inflate creates the tree without attaching it, adds it to the parent only
 * on request, then calls bind. bind looks up the six children in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.R;

/**
 * Each public field is final and set once in the constructor. Fields are non-null because bind
 * creates an instance only after every lookup succeeds.
 */
public final class DialogSwitchEnterpriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEnterprise;

  @NonNull
  public final RecyclerView rvEnterpriseTeam;

  @NonNull
  public final ShimmerFrameLayout shimmerEnterprise;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private so that bind, which checks every view, is the only way to create an
   * instance.
   */
  private DialogSwitchEnterpriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull RecyclerView rvEnterprise,
      @NonNull RecyclerView rvEnterpriseTeam, @NonNull ShimmerFrameLayout shimmerEnterprise,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvEnterprise = rvEnterprise;
    this.rvEnterpriseTeam = rvEnterpriseTeam;
    this.shimmerEnterprise = shimmerEnterprise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false, so the root's layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, so addView below is the only
    // place the root joins the parent.
    View root = inflater.inflate(R.layout.dialog_switch_enterprise, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchEnterpriseBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labelled block has two exits. The return runs only when all six lookups succeed; any
    // break falls through to the error. For example, if both rvEnterprise and tvTitle are missing,
    // id ends as rvEnterprise.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvEnterprise;
      RecyclerView rvEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (rvEnterprise == null) {
        break missingId;
      }

      // This is a second RecyclerView with its own id. Each field binds to the view whose id
      // matches, whatever order the views have in the tree.
      id = R.id.rvEnterpriseTeam;
      RecyclerView rvEnterpriseTeam = ViewBindings.findChildViewById(rootView, id);
      if (rvEnterpriseTeam == null) {
        break missingId;
      }

      id = R.id.shimmerEnterprise;
      ShimmerFrameLayout shimmerEnterprise = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEnterprise == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new DialogSwitchEnterpriseBinding((ConstraintLayout) rootView, etSearch, ivBack,
          rvEnterprise, rvEnterpriseTeam, shimmerEnterprise, tvTitle);
    }
    // getResourceName gives the package:type/entry form. For example, a missing etSearch reports
    // "Missing required view with ID: com.valdanix:id/etSearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
