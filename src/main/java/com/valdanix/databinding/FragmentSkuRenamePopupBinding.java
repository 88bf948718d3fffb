/*
 * Gives typed access to the fragment_sku_rename_popup layout: bind finds the five required
 * children by id, treats the root itself as fragmentRenameSkuPopup, and builds the instance only
 * when all are present.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class FragmentSkuRenamePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View divider;

  /**
   * The same object as rootView; it is taken from the root rather than looked up, so it can never
   * be the view named in a missing-view error.
   */
  @NonNull
  public final ConstraintLayout fragmentRenameSkuPopup;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final Button renameBtn;

  @NonNull
  public final TextView tvSkuName;

  private FragmentSkuRenamePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull View divider,
      @NonNull ConstraintLayout fragmentRenameSkuPopup, @NonNull Button openBtn,
      @NonNull Button renameBtn, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.fragmentRenameSkuPopup = fragmentRenameSkuPopup;
    this.openBtn = openBtn;
    this.renameBtn = renameBtn;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkuRenamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because addView is then called on
   * it; with false, parent may be null and only affects layout params.
   */
  @NonNull
  public static FragmentSkuRenamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sku_rename_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkuRenamePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Placed between lookups but independent of them: a root that is not a ConstraintLayout
      // throws ClassCastException here, after closeBtn and divider were found but before openBtn
      // is searched.
      ConstraintLayout fragmentRenameSkuPopup = (ConstraintLayout) rootView;

      // A layout lacking openBtn stops here after closeBtn and divider pass, and the thrown
      // message names openBtn; renameBtn and tvSkuName are then never checked.
      id = R.id.openBtn;
      Button openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.renameBtn;
      Button renameBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameBtn == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      return new FragmentSkuRenamePopupBinding((ConstraintLayout) rootView, closeBtn, divider,
          fragmentRenameSkuPopup, openBtn, renameBtn, tvSkuName);
    }
    // Builds the message from the resource name of the failed id rather than the raw integer, so
    // the exception text reads as the id declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
