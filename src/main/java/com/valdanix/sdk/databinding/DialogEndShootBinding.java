/*
 * Binds the dialog_end_shoot layout to typed references for two text buttons, a message text and a
 * Lottie animation. Both inflate overloads end in bind. bind finds every required child under the
 * root and only then calls the private constructor, so every public field of a returned object is
 * non-null. If the layout lacks any of these IDs, bind throws rather than returning a partial
 * binding.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

/**
 * Instances come only from bind, because the constructor is private and does no checking of its
 * own.
 */
public final class DialogEndShootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnYes;

  @NonNull
  public final LottieAnimationView lottieCircularAnimation;

  @NonNull
  public final TextView tvMessage;

  private DialogEndShootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo,
      @NonNull TextView btnYes, @NonNull LottieAnimationView lottieCircularAnimation,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.lottieCircularAnimation = lottieCircularAnimation;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEndShootBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEndShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without adding it, so attachment happens only in the branch below. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_end_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEndShootBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The label shares its name with the String declared after the block without clashing, since
    // Java keeps labels in their own namespace. A break skips the return and leaves id holding the
    // ID that was just tried.
    missingId: {
      id = R.id.btnNo;
      TextView btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      TextView btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.lottieCircularAnimation;
      LottieAnimationView lottieCircularAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieCircularAnimation == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogEndShootBinding((ConstraintLayout) rootView, btnNo, btnYes,
          lottieCircularAnimation, tvMessage);
    }
    // getResourceName turns the numeric ID into a "package:id/entry" string, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
