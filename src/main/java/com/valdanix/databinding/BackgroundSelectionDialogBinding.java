/*
 * Binds the background selection dialog layout to typed, final fields so callers can reach its
 * button, close icon, preview image, tab row, list and preview label without looking them up
 * again. A caller either inflates the layout through an inflate overload, which always ends in
 * bind, or passes an already inflated view to bind. bind looks up every required child by ID and
 * builds the instance only when all eight are found; otherwise it throws. The root view must be a
 * ConstraintLayout, because bind casts it.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class BackgroundSelectionDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btSelectBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivPreview;

  @NonNull
  public final LinearLayout llBackgroundTabContainer;

  @NonNull
  public final LinearLayout llBgButtonSurface;

  @NonNull
  public final RecyclerView rvBackground;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  @NonNull
  public final TextView tvBackgroundPreview;

  private BackgroundSelectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btSelectBackground, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivPreview, @NonNull LinearLayout llBackgroundTabContainer,
      @NonNull LinearLayout llBgButtonSurface, @NonNull RecyclerView rvBackground,
      @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tvBackgroundPreview) {
    this.rootView = rootView;
    this.btSelectBackground = btSelectBackground;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.llBackgroundTabContainer = llBackgroundTabContainer;
    this.llBgButtonSurface = llBgButtonSurface;
    this.rvBackground = rvBackground;
    this.tabScrollView = tabScrollView;
    this.tvBackgroundPreview = tvBackgroundPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attachment is done by hand below, so parent
    // must be non-null whenever attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.background_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding the first
    // missing view's ID. Lookups run in field order, and the first failure skips the rest; for
    // example, if ivPreview is absent, the rvBackground lookup never runs.
    missingId: {
      id = R.id.btSelectBackground;
      AppCompatButton btSelectBackground = ViewBindings.findChildViewById(rootView, id);
      if (btSelectBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llBackgroundTabContainer;
      LinearLayout llBackgroundTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundTabContainer == null) {
        break missingId;
      }

      id = R.id.llBgButtonSurface;
      LinearLayout llBgButtonSurface = ViewBindings.findChildViewById(rootView, id);
      if (llBgButtonSurface == null) {
        break missingId;
      }

      id = R.id.rvBackground;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      id = R.id.tvBackgroundPreview;
      TextView tvBackgroundPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundPreview == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BackgroundSelectionDialogBinding((ConstraintLayout) rootView, btSelectBackground,
          ivClose, ivPreview, llBackgroundTabContainer, llBgButtonSurface, rvBackground,
          tabScrollView, tvBackgroundPreview);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its resource name so
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
