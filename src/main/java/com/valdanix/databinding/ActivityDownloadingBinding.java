/*
 * Binds the activity_downloading layout to typed fields. inflate creates the view tree, and bind
 * looks up each required child by ID and then stores the results in a new binding whose root is
 * the layout's outer FrameLayout. Callers use getRoot as the content view and the public fields to
 * reach the toolbar, back icon, both containers and the button texts.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ActivityDownloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Holds the view with ID fl_container, which is a different view from the one flContainer holds
   * under ID flContainer; the numeric suffix only keeps the two field names apart.
   */
  @NonNull
  public final FrameLayout flContainer1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llButton;

  /**
   * Typed as ConstraintLayout despite its prefix, because that is the class of the view found
   * under ID llToolbar.
   */
  @NonNull
  public final ConstraintLayout llToolbar;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvIncreaseSale;

  private ActivityDownloadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flContainer1, @NonNull ImageView ivBack, @NonNull LinearLayout llButton,
      @NonNull ConstraintLayout llToolbar, @NonNull TextView tvButtonText,
      @NonNull TextView tvIncreaseSale) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flContainer1 = flContainer1;
    this.ivBack = ivBack;
    this.llButton = llButton;
    this.llToolbar = llToolbar;
    this.tvButtonText = tvButtonText;
    this.tvIncreaseSale = tvIncreaseSale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of the flag, so the parent only supplies layout params and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_downloading, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (flContainer1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      ConstraintLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tv_increase_sale;
      TextView tvIncreaseSale = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseSale == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityDownloadingBinding((FrameLayout) rootView, flContainer, flContainer1,
          ivBack, llButton, llToolbar, tvButtonText, tvIncreaseSale);
    }
    // id still holds the last ID tried, so the message names the first missing view; for example,
    // if flContainer and fl_container are found but iv_back is not, the exception reports
    // iv_back's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
