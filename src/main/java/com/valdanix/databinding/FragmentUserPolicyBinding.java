/*
 * Binds the fragment_user_policy layout. inflate builds the view tree, bind looks up its five
 * child views by id, and the private constructor stores them as non-null final fields alongside
 * the root. Construction succeeds only when all five are found; otherwise bind throws, naming the
 * first absent id.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class FragmentUserPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPolicyContent;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacyPolicy;

  private FragmentUserPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPolicyContent, @NonNull ConstraintLayout clTopBar,
      @NonNull ImageView ivBack, @NonNull TextView tvContent, @NonNull TextView tvPrivacyPolicy) {
    this.rootView = rootView;
    this.clPolicyContent = clPolicyContent;
    this.clTopBar = clTopBar;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
  }

  /**
   * Returns the root stored at construction, the view to attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment happens only through the addView below when
    // attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPolicyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run clPolicyContent, clTopBar, ivBack, tvContent, tvPrivacyPolicy, and id is updated
    // before each; so if ivBack and tvContent are both absent, the error names ivBack.
    missingId: {
      id = R.id.clPolicyContent;
      ConstraintLayout clPolicyContent = ViewBindings.findChildViewById(rootView, id);
      if (clPolicyContent == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed; rootView must be a ConstraintLayout for the
      // cast to pass.
      return new FragmentUserPolicyBinding((ConstraintLayout) rootView, clPolicyContent, clTopBar,
          ivBack, tvContent, tvPrivacyPolicy);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
