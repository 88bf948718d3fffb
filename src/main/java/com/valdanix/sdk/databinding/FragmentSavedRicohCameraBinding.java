/*
 * Binds the views of the fragment_saved_ricoh_camera layout into one object whose public fields
 * are typed and never null. inflate produces the tree and passes its root to bind. bind looks up
 * thirteen child ids in a fixed order and constructs the binding only if every one resolves. A
 * missing id makes bind throw a NullPointerException naming that resource, so callers never see a
 * partly filled object.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.valdanix.sdk.R;

public final class FragmentSavedRicohCameraBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout, returned by getRoot; the cast in bind requires the
   * layout root to have this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatButton btnUpload;

  /**
   * A nested ConstraintLayout, separate from rootView, found by searching below the root.
   */
  @NonNull
  public final ConstraintLayout clOR;

  /**
   * Another nested ConstraintLayout; it is looked up independently, so either container can be
   * missing while the other is present, and each case is reported by its own id.
   */
  @NonNull
  public final ConstraintLayout clSavedDevice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llNoSavedDevice;

  @NonNull
  public final RecyclerView rvRicohDevices;

  @NonNull
  public final TextView tvDeviceNotFound;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNoSavedDevice;

  @NonNull
  public final TextView tvNothingHere;

  @NonNull
  public final TextView tvOR;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is bind, which passes all thirteen references after
   * checking each one.
   */
  private FragmentSavedRicohCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatButton btnUpload,
      @NonNull ConstraintLayout clOR, @NonNull ConstraintLayout clSavedDevice,
      @NonNull ImageView ivBack, @NonNull LinearLayout llNoSavedDevice,
      @NonNull RecyclerView rvRicohDevices, @NonNull TextView tvDeviceNotFound,
      @NonNull TextView tvHeading, @NonNull TextView tvNoSavedDevice,
      @NonNull TextView tvNothingHere, @NonNull TextView tvOR, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnUpload = btnUpload;
    this.clOR = clOR;
    this.clSavedDevice = clSavedDevice;
    this.ivBack = ivBack;
    this.llNoSavedDevice = llNoSavedDevice;
    this.rvRicohDevices = rvRicohDevices;
    this.tvDeviceNotFound = tvDeviceNotFound;
    this.tvHeading = tvHeading;
    this.tvNoSavedDevice = tvNoSavedDevice;
    this.tvNothingHere = tvNothingHere;
    this.tvOR = tvOR;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedRicohCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedRicohCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false on purpose, so the layout root rather than
    // the parent comes back and can be handed to bind.
    View root = inflater.inflate(R.layout.fragment_saved_ricoh_camera, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; with attachToParent true, a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedRicohCameraBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below as soon as a required view is missing.
    int id;
    // Each lookup searches the whole tree below rootView, so views inside clOR or clSavedDevice
    // are found as well as direct children. Order matters for errors: if btnUpload and tvOR are
    // both absent, only btnUpload is reported, because the first break ends the block.
    missingId: {
      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      AppCompatButton btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.clOR;
      ConstraintLayout clOR = ViewBindings.findChildViewById(rootView, id);
      if (clOR == null) {
        break missingId;
      }

      id = R.id.clSavedDevice;
      ConstraintLayout clSavedDevice = ViewBindings.findChildViewById(rootView, id);
      if (clSavedDevice == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llNoSavedDevice;
      LinearLayout llNoSavedDevice = ViewBindings.findChildViewById(rootView, id);
      if (llNoSavedDevice == null) {
        break missingId;
      }

      id = R.id.rvRicohDevices;
      RecyclerView rvRicohDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvRicohDevices == null) {
        break missingId;
      }

      id = R.id.tvDeviceNotFound;
      TextView tvDeviceNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNotFound == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNoSavedDevice;
      TextView tvNoSavedDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSavedDevice == null) {
        break missingId;
      }

      id = R.id.tvNothingHere;
      TextView tvNothingHere = ViewBindings.findChildViewById(rootView, id);
      if (tvNothingHere == null) {
        break missingId;
      }

      id = R.id.tvOR;
      TextView tvOR = ViewBindings.findChildViewById(rootView, id);
      if (tvOR == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have returned a view; the root is cast to
      // ConstraintLayout here without a type check.
      return new FragmentSavedRicohCameraBinding((ConstraintLayout) rootView, btnRegister, btnUpload,
          clOR, clSavedDevice, ivBack, llNoSavedDevice, rvRicohDevices, tvDeviceNotFound, tvHeading,
          tvNoSavedDevice, tvNothingHere, tvOR, tvTitle);
    }
    // id still holds the value from the lookup that failed, so the resolved package:id/name string
    // identifies exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
