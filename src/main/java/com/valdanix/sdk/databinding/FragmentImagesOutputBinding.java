/*
 * Gives typed access to the eight child views of the fragment_images_output layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up every required child by id, builds the binding only when all are
 * found, and otherwise throws naming the first id it could not find. getRoot then returns the same
 * root view that bind received.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentImagesOutputBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot; bind casts the view it receives to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnReshoot;

  @NonNull
  public final ConstraintLayout clRawSwitchLayout;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llImageTypeTabsContainer;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final SwitchCompat switchEdited;

  @NonNull
  public final HorizontalScrollView tabScrollView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned a view, which keeps all public fields non-null.
   */
  private FragmentImagesOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDownload, @NonNull AppCompatButton btnReshoot,
      @NonNull ConstraintLayout clRawSwitchLayout, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llImageTypeTabsContainer, @NonNull RecyclerView rvImages,
      @NonNull SwitchCompat switchEdited, @NonNull HorizontalScrollView tabScrollView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnReshoot = btnReshoot;
    this.clRawSwitchLayout = clRawSwitchLayout;
    this.llButtons = llButtons;
    this.llImageTypeTabsContainer = llImageTypeTabsContainer;
    this.rvImages = rvImages;
    this.switchEdited = switchEdited;
    this.tabScrollView = tabScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagesOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no parent layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagesOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the inflated root rather
    // than the parent; passing the parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_images_output, parent, false);
    // A caller passing true must also pass a parent, because the root is added to it here before
    // the children are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagesOutputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnReshoot;
      AppCompatButton btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.clRawSwitchLayout;
      ConstraintLayout clRawSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRawSwitchLayout == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_image_type_tabs_container;
      LinearLayout llImageTypeTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImageTypeTabsContainer == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.switchEdited;
      SwitchCompat switchEdited = ViewBindings.findChildViewById(rootView, id);
      if (switchEdited == null) {
        break missingId;
      }

      id = R.id.tabScrollView;
      HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tabScrollView == null) {
        break missingId;
      }

      // The cast means bind accepts only a root that is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were already found.
      return new FragmentImagesOutputBinding((ConstraintLayout) rootView, btnDownload, btnReshoot,
          clRawSwitchLayout, llButtons, llImageTypeTabsContainer, rvImages, switchEdited,
          tabScrollView);
    }
    // Reached only through a break, so id holds the first child that was missing; for example, if
    // btnDownload is found but btnReshoot is not, id is R.id.btnReshoot and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
