/*
 * Wraps the team_sku_filter_dialog layout. inflate builds it and calls bind, which finds nine
 * child views by id, reuses the root as clBackground, and passes everything to the private
 * constructor. Callers then reach etSearch, rvFilter, btnApply, btnClear and the rest through
 * public final fields, and the root through getRoot. If a child id is absent, bind throws a
 * NullPointerException naming the first one missing.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class TeamSkuFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a child of the root, so unlike clBackground it is a view inside the root and not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout bottomCardLayout;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final AppCompatButton btnClear;

  /**
   * The same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  /**
   * Held as a plain EditText. The binding attaches no listeners, so any handling of typed text is
   * left to the caller.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextView tvFilterTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private TeamSkuFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCardLayout, @NonNull Button btnApply,
      @NonNull AppCompatButton btnClear, @NonNull ConstraintLayout clBackground,
      @NonNull EditText etSearch, @NonNull ImageView ivClose, @NonNull RecyclerView rvFilter,
      @NonNull TextView tvFilterTitle, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.bottomCardLayout = bottomCardLayout;
    this.btnApply = btnApply;
    this.btnClear = btnClear;
    this.clBackground = clBackground;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
    this.tvFilterTitle = tvFilterTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSkuFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root by hand, so bind gets the layout root and not
   * parent. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static TeamSkuFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_sku_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run bottomCardLayout, btnApply, btnClear, etSearch, ivClose, rvFilter, tvFilterTitle,
   * view, view2. If btnClear and etSearch are both absent, the message names btnClear and etSearch
   * is never tried.
   */
  @NonNull
  public static TeamSkuFilterDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottomCardLayout;
      ConstraintLayout bottomCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardLayout == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnClear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      // findChildViewById skips the view it is called on, so the root is cast directly instead of
      // looked up, and no null check applies. A root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after bottomCardLayout, btnApply and btnClear are found.
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterTitle;
      TextView tvFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The first argument and clBackground are the
      // same root object.
      return new TeamSkuFilterDialogBinding((ConstraintLayout) rootView, bottomCardLayout, btnApply,
          btnClear, clBackground, etSearch, ivClose, rvFilter, tvFilterTitle, view, view2);
    }
    // Resolves the failed id to its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
