/*
 * Binds the three_sixty_view layout to a RoundedImageView, a ProgressBar and two text views.
 * inflate inflates the layout and hands the root to bind. bind resolves the four children in order
 * and constructs the binding only when all are present, so every public field is non-null. getRoot
 * returns the top ConstraintLayout.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ThreeSixtyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivFront;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind after each child has been checked.
   */
  private ThreeSixtyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivFront, @NonNull ProgressBar progressbar,
      @NonNull TextView tvError, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivFront = ivFront;
    this.progressbar = progressbar;
    this.tvError = tvError;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeSixtyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeSixtyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; true would make the inflater return parent
    // instead.
    View root = inflater.inflate(R.layout.three_sixty_view, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeSixtyViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The layout id is iv_front while the field is ivFront; the lookup uses the id as written in
      // the layout, so renaming the field leaves this line unchanged, but renaming the id changes
      // it.
      id = R.id.iv_front;
      // Assigning the result casts it to RoundedImageView, so the layout element at iv_front must
      // be that class or a subclass, or a ClassCastException is thrown here.
      RoundedImageView ivFront = ViewBindings.findChildViewById(rootView, id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ThreeSixtyViewBinding((ConstraintLayout) rootView, ivFront, progressbar, tvError,
          tvProgress);
    }
    // A missing iv_front gives a name ending in id/iv_front, and the progressbar, tvError and
    // tvProgress lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
