/*
 * Binds the views of the fragment_reshoot_image layout into one object that exposes them as typed,
 * final, non-null fields. inflate creates the view tree and passes its root to bind. bind resolves
 * twelve child ids one after another and builds the instance only when all of them are present. If
 * any id is absent, it throws a NullPointerException naming the first missing resource instead of
 * returning an object.
 */
package com.valdanix.sdk.databinding;

import android.annotation.SuppressLint;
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

public final class FragmentReshootImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type follows from the cast in bind, which
   * requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout rather than a button class, so a caller attaches click handling through
   * the plain View listener methods.
   */
  @NonNull
  public final LinearLayout btnReshoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * Held as SwitchCompat, so a caller reads and changes its checked state through that class's
   * API.
   */
  @NonNull
  public final SwitchCompat switchEdited;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvExterior;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvMiscellaneous;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes references it has already checked, so no field of a
   * built instance is null.
   */
  private FragmentReshootImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnReshoot, @NonNull ImageView ivBack, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvImages, @NonNull HorizontalScrollView scrollView,
      @NonNull SwitchCompat switchEdited, @NonNull TextView tvAll, @NonNull TextView tvExterior,
      @NonNull TextView tvInterior, @NonNull TextView tvMiscellaneous, @NonNull TextView tvSkuName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReshoot = btnReshoot;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.switchEdited = switchEdited;
    this.tvAll = tvAll;
    this.tvExterior = tvExterior;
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
  public static FragmentReshootImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReshootImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, because the inflater would otherwise
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_reshoot_image, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating; a true flag with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressLint("ResourceType")
  public static FragmentReshootImageBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below as soon as a required view is missing.
    int id;
    // Lookups run in declaration order, and only the first absent view is reported. If both tvAll
    // and tvTitle are missing, the error names tvAll because id still holds R.id.tvAll when the
    // break leaves the block.
    missingId: {
      id = R.id.btnReshoot;
      LinearLayout btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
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

      id = R.id.tvExterior;
      TextView tvExterior = ViewBindings.findChildViewById(rootView, id);
      if (tvExterior == null) {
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

      // Reached only after all twelve lookups have succeeded; the root is cast here, not checked.
      return new FragmentReshootImageBinding((ConstraintLayout) rootView, btnReshoot, ivBack,
          llToolbar, rvImages, scrollView, switchEdited, tvAll, tvExterior, tvInterior,
          tvMiscellaneous, tvSkuName, tvTitle);
    }
    // id holds the failed lookup's resource id, which is turned into its package:id/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
