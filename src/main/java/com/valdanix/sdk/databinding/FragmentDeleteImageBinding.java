/*
 * Wraps the view tree of R.layout.fragment_delete_image in typed references to eleven of its child
 * views. inflate builds the tree and optionally adds it to a parent, then calls bind. bind looks
 * the children up by id in a fixed order and either builds the binding or throws, naming the first
 * id it could not find. The fields are final, so a binding never changes after bind returns.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentDeleteImageBinding implements ViewBinding {
  /**
   * The view given to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SwitchCompat switchEdited;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvMiscellaneous;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, passing references already checked for null.
   */
  private FragmentDeleteImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDelete, @NonNull ImageView ivBack, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvImages, @NonNull HorizontalScrollView scrollView,
      @NonNull SwitchCompat switchEdited, @NonNull TextView tvAll, @NonNull TextView tvInterior,
      @NonNull TextView tvMiscellaneous, @NonNull TextView tvSkuName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.switchEdited = switchEdited;
    this.tvAll = tvAll;
    this.tvInterior = tvInterior;
    this.tvMiscellaneous = tvMiscellaneous;
    this.tvSkuName = tvSkuName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the root is added below only on request, and
    // attachToParent true with a null parent ends in a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_delete_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteImageBinding bind(@NonNull View rootView) {
    // Tracks the id of the latest lookup so the error below can name it.
    int id;
    // A null result breaks straight to the error after this block; if, say, only switchEdited is
    // absent, the first five lookups succeed and the message names switchEdited.
    missingId: {
      id = R.id.btnDelete;
      // The result is cast to LinearLayout at the assignment, so a view with this id but another
      // type throws ClassCastException.
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchEdited;
      SwitchCompat switchEdited = ViewBindings.findChildViewById(rootView, id);
      if (switchEdited == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvInterior;
      TextView tvInterior = ViewBindings.findChildViewById(rootView, id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tvMiscellaneous;
      TextView tvMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (tvMiscellaneous == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new FragmentDeleteImageBinding((ConstraintLayout) rootView, btnDelete, ivBack,
          llToolbar, rvImages, scrollView, switchEdited, tvAll, tvInterior, tvMiscellaneous,
          tvSkuName, tvTitle);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
