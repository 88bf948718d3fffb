/*
 * Binds the dialog_overlay_v2 layout: a tab area made of a ConstraintLayout, a
 * HorizontalScrollView and a LinearLayout, a dismiss ImageView, and a RecyclerView. inflate
 * creates the views and passes the root to bind. bind resolves the five IDs in order and
 * constructs the binding only when all are present. Any missing ID stops binding with a
 * NullPointerException naming that ID, so holders of this class can reach each view directly.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

/**
 * Two ConstraintLayout references coexist here: the private root and the child
 * clOverlayTabContainer, which is found by ID below the root.
 */
public final class DialogOverlayV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOverlayTabContainer;

  @NonNull
  public final ImageView dismissBtn;

  @NonNull
  public final LinearLayout llOverlaysTabContainer;

  @NonNull
  public final HorizontalScrollView overlayScrollView;

  @NonNull
  public final RecyclerView rvOverlays;

  private DialogOverlayV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOverlayTabContainer, @NonNull ImageView dismissBtn,
      @NonNull LinearLayout llOverlaysTabContainer,
      @NonNull HorizontalScrollView overlayScrollView, @NonNull RecyclerView rvOverlays) {
    this.rootView = rootView;
    this.clOverlayTabContainer = clOverlayTabContainer;
    this.dismissBtn = dismissBtn;
    this.llOverlaysTabContainer = llOverlaysTabContainer;
    this.overlayScrollView = overlayScrollView;
    this.rvOverlays = rvOverlays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverlayV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverlayV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does that only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_overlay_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverlayV2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Order matters only for reporting. If dismissBtn and rvOverlays are both missing, id is
    // R.id.dismissBtn at the break, so that is the name in the exception.
    missingId: {
      id = R.id.clOverlayTabContainer;
      // The search covers the views under rootView, so this ID must belong to a descendant, not to
      // the root element itself.
      ConstraintLayout clOverlayTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOverlayTabContainer == null) {
        break missingId;
      }

      id = R.id.dismissBtn;
      ImageView dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.llOverlaysTabContainer;
      LinearLayout llOverlaysTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOverlaysTabContainer == null) {
        break missingId;
      }

      id = R.id.overlayScrollView;
      HorizontalScrollView overlayScrollView = ViewBindings.findChildViewById(rootView, id);
      if (overlayScrollView == null) {
        break missingId;
      }

      id = R.id.rvOverlays;
      // RecyclerView comes from the androidx recyclerview library, so the layout must use that
      // class or a subclass for this typed lookup to succeed.
      RecyclerView rvOverlays = ViewBindings.findChildViewById(rootView, id);
      if (rvOverlays == null) {
        break missingId;
      }

      // Runs only after the fifth lookup succeeds; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new DialogOverlayV2Binding((ConstraintLayout) rootView, clOverlayTabContainer,
          dismissBtn, llOverlaysTabContainer, overlayScrollView, rvOverlays);
    }
    // Builds the "package:id/entry" name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
