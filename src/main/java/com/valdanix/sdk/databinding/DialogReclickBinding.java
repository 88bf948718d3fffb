/*
 * Gives typed access to the six views of the dialog_reclick layout, whose root is a LinearLayout:
 * two AppCompatButtons, two ImageViews and two TextViews. inflate builds the tree and passes its
 * root to bind. bind looks the six ids up in a fixed order and either builds an instance through
 * the private constructor or throws a NullPointerException naming the first id not found. Callers
 * read the views from the public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogReclickBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type matches the cast in bind, which fails with
   * ClassCastException on any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ImageView btnclose;

  @NonNull
  public final ImageView imageTopCenter;

  @NonNull
  public final TextView tvReshootTitle;

  @NonNull
  public final TextView tvSkuNameDialog;

  private DialogReclickBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnNo,
      @NonNull AppCompatButton btnYes, @NonNull ImageView btnclose,
      @NonNull ImageView imageTopCenter, @NonNull TextView tvReshootTitle,
      @NonNull TextView tvSkuNameDialog) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.btnclose = btnclose;
    this.imageTopCenter = imageTopCenter;
    this.tvReshootTitle = tvReshootTitle;
    this.tvSkuNameDialog = tvSkuNameDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, not parent; attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReclickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnNo to tvSkuNameDialog and stop at the first null; if btnclose is
    // missing, btnNo and btnYes have been found, id holds R.id.btnclose and the three later views
    // are never searched.
    missingId: {
      id = R.id.btnNo;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.btnclose;
      ImageView btnclose = ViewBindings.findChildViewById(rootView, id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.imageTopCenter;
      ImageView imageTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (imageTopCenter == null) {
        break missingId;
      }

      id = R.id.tvReshootTitle;
      TextView tvReshootTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReshootTitle == null) {
        break missingId;
      }

      id = R.id.tvSkuNameDialog;
      TextView tvSkuNameDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNameDialog == null) {
        break missingId;
      }

      return new DialogReclickBinding((LinearLayout) rootView, btnNo, btnYes, btnclose,
          imageTopCenter, tvReshootTitle, tvSkuNameDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
