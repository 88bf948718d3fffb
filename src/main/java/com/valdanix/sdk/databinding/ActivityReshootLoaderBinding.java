/*
 * Binds the activity_reshoot_loader layout, whose ConstraintLayout root is also exposed as main,
 * together with a LinearLayout, a Lottie animation view and a TextView found under it. inflate
 * builds the layout and passes its root to bind. bind looks up the three child views by id in
 * order and stops at the first one missing, throwing with its resource name. Otherwise it hands
 * them all to the private constructor.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

public final class ActivityReshootLoaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a lookup, so it is
   * never the id reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LottieAnimationView pbSettingUp;

  @NonNull
  public final TextView tvMessage;

  private ActivityReshootLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull ConstraintLayout main,
      @NonNull LottieAnimationView pbSettingUp, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.main = main;
    this.pbSettingUp = pbSettingUp;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReshootLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReshootLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true the root
    // is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_reshoot_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReshootLoaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      // This cast runs after the llLoader check but before the other two, so a root that is not a
      // ConstraintLayout throws ClassCastException even if pbSettingUp or tvMessage is also
      // absent.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pbSettingUp;
      LottieAnimationView pbSettingUp = ViewBindings.findChildViewById(rootView, id);
      if (pbSettingUp == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ActivityReshootLoaderBinding((ConstraintLayout) rootView, llLoader, main,
          pbSettingUp, tvMessage);
    }
    // For example, if pbSettingUp is missing, id was last set to R.id.pbSettingUp, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
