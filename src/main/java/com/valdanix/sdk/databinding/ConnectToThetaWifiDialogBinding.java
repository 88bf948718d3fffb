/*
 * Binds the views of the dialog layout inflated below to typed fields: a ConstraintLayout root
 * with fifteen required descendants, among them a button, two check boxes, two text-input fields,
 * nested layouts and several text views. The inflate overloads produce the root and hand it to
 * bind, which looks up all fifteen ids in declaration order and returns an instance only when
 * every one is present. A missing view ends the lookups at once and throws a NullPointerException
 * naming that id. Once built, the binding never changes, since the private constructor is the only
 * place the final fields are assigned.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.sdk.R;

public final class ConnectToThetaWifiDialogBinding implements ViewBinding {
  /**
   * Top view of the layout and the value of getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueShoot;

  @NonNull
  public final CheckBox cbDefaultPassword;

  @NonNull
  public final CheckBox cbSaveDevice;

  /**
   * Looked up by R.id.clToolbar like the other children, unlike rootView, which is taken as the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputEditText etNotePassword;

  @NonNull
  public final FrameLayout flPassword;

  @NonNull
  public final FrameLayout flSerialNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBoundary;

  @NonNull
  public final LinearLayout llBoundaryPassword;

  @NonNull
  public final TextView tvConnectionHint;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this, with all fifteen views already checked non-null.
   */
  private ConnectToThetaWifiDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueShoot, @NonNull CheckBox cbDefaultPassword,
      @NonNull CheckBox cbSaveDevice, @NonNull ConstraintLayout clToolbar,
      @NonNull TextInputEditText etNote, @NonNull TextInputEditText etNotePassword,
      @NonNull FrameLayout flPassword, @NonNull FrameLayout flSerialNumber,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBoundary,
      @NonNull LinearLayout llBoundaryPassword, @NonNull TextView tvConnectionHint,
      @NonNull TextView tvPassword, @NonNull TextView tvSerialNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinueShoot = btnContinueShoot;
    this.cbDefaultPassword = cbDefaultPassword;
    this.cbSaveDevice = cbSaveDevice;
    this.clToolbar = clToolbar;
    this.etNote = etNote;
    this.etNotePassword = etNotePassword;
    this.flPassword = flPassword;
    this.flSerialNumber = flSerialNumber;
    this.ivBack = ivBack;
    this.llBoundary = llBoundary;
    this.llBoundaryPassword = llBoundaryPassword;
    this.tvConnectionHint = tvConnectionHint;
    this.tvPassword = tvPassword;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectToThetaWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectToThetaWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching stays false, so the addView below is
    // the single place the root joins the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.connect_to_theta_wifi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectToThetaWifiDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if etNote is missing, the first four views were found, id is R.id.etNote, and the
    // ten later lookups never run.
    missingId: {
      id = R.id.btnContinueShoot;
      AppCompatButton btnContinueShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShoot == null) {
        break missingId;
      }

      id = R.id.cbDefaultPassword;
      CheckBox cbDefaultPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultPassword == null) {
        break missingId;
      }

      id = R.id.cbSaveDevice;
      CheckBox cbSaveDevice = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveDevice == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etNotePassword;
      TextInputEditText etNotePassword = ViewBindings.findChildViewById(rootView, id);
      if (etNotePassword == null) {
        break missingId;
      }

      id = R.id.flPassword;
      FrameLayout flPassword = ViewBindings.findChildViewById(rootView, id);
      if (flPassword == null) {
        break missingId;
      }

      id = R.id.flSerialNumber;
      FrameLayout flSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (flSerialNumber == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBoundary;
      LinearLayout llBoundary = ViewBindings.findChildViewById(rootView, id);
      if (llBoundary == null) {
        break missingId;
      }

      id = R.id.llBoundaryPassword;
      LinearLayout llBoundaryPassword = ViewBindings.findChildViewById(rootView, id);
      if (llBoundaryPassword == null) {
        break missingId;
      }

      id = R.id.tvConnectionHint;
      TextView tvConnectionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionHint == null) {
        break missingId;
      }

      id = R.id.tvPassword;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when no break fired; the cast throws ClassCastException if the inflated root is
      // not a ConstraintLayout.
      return new ConnectToThetaWifiDialogBinding((ConstraintLayout) rootView, btnContinueShoot,
          cbDefaultPassword, cbSaveDevice, clToolbar, etNote, etNotePassword, flPassword,
          flSerialNumber, ivBack, llBoundary, llBoundaryPassword, tvConnectionHint, tvPassword,
          tvSerialNumber, tvTitle);
    }
    // Reached only through a break; getResourceName converts the failed id into its
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
