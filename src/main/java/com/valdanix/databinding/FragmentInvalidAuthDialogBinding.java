/*
 * Binds the fragment_invalid_auth_dialog layout to a MaterialButton, a LottieAnimationView and a
 * TextView under a ConstraintLayout root. inflate produces the view tree, and bind resolves
 * btnLogin, lottieInvalidAuthKey and tvlogin in that order. It throws a NullPointerException for
 * the first of them that is absent, so an instance is built only when all three are present.
 */
package com.valdanix.databinding;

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
import com.google.android.material.button.MaterialButton;
import com.valdanix.R;

public final class FragmentInvalidAuthDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final LottieAnimationView lottieInvalidAuthKey;

  /**
   * Both the field and its id are spelled tvlogin in lower case, matching R.id.tvlogin in bind;
   * code that uses this view must use that exact spelling.
   */
  @NonNull
  public final TextView tvlogin;

  private FragmentInvalidAuthDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull LottieAnimationView lottieInvalidAuthKey,
      @NonNull TextView tvlogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.lottieInvalidAuthKey = lottieInvalidAuthKey;
    this.tvlogin = tvlogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvalidAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvalidAuthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invalid_auth_dialog, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvalidAuthDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.lottieInvalidAuthKey;
      LottieAnimationView lottieInvalidAuthKey = ViewBindings.findChildViewById(rootView, id);
      if (lottieInvalidAuthKey == null) {
        break missingId;
      }

      id = R.id.tvlogin;
      TextView tvlogin = ViewBindings.findChildViewById(rootView, id);
      if (tvlogin == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the layout root is not a ConstraintLayout, even
      // if all three children were found.
      return new FragmentInvalidAuthDialogBinding((ConstraintLayout) rootView, btnLogin,
          lottieInvalidAuthKey, tvlogin);
    }
    // id is the id of the first lookup that returned null; for example, it is
    // R.id.lottieInvalidAuthKey when only the button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
