/*
 * Gives typed access to the views of the dialog_progress_video layout: the inflate methods build
 * the tree from that layout and pass its root to bind. bind finds three descendant views by id and
 * wraps them with the root, or throws a NullPointerException naming the first id it could not
 * find.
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

public final class DialogProgressVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LottieAnimationView pbSettingUp;

  @NonNull
  public final TextView tvMessage;

  private DialogProgressVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoader, @NonNull LottieAnimationView pbSettingUp,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llLoader = llLoader;
    this.pbSettingUp = pbSettingUp;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, instead of
    // the parent; when attachToParent is true, parent must therefore be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_progress_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view; if llLoader is
    // found but pbSettingUp is not, the message names pbSettingUp and tvMessage is never searched.
    missingId: {
      id = R.id.llLoader;
      LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogProgressVideoBinding((ConstraintLayout) rootView, llLoader, pbSettingUp,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
