/*
 * Wraps the three_sixty_view layout. inflate builds the tree and passes the root to bind, which
 * finds four child views by id and hands them, with the root, to the private constructor. Callers
 * then reach ivFront, progressbar, tvError and tvProgress through public final fields, and the
 * root through getRoot. A missing id makes bind throw a NullPointerException naming the first one
 * absent.
 */
package com.valdanix.databinding;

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
import com.valdanix.R;

public final class ThreeSixtyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedImageView from the com.makeramen.roundedimageview library rather than a
   * platform ImageView.
   */
  @NonNull
  public final RoundedImageView ivFront;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvProgress;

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

  /**
   * Inflates without attaching and adds the root itself, so bind gets the layout root. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static ThreeSixtyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.three_sixty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById returns whatever type the target variable has, so a view under iv_front that
   * is not a RoundedImageView throws ClassCastException at the assignment instead of reaching the
   * null check. Lookup order is ivFront, progressbar, tvError, tvProgress.
   */
  @NonNull
  public static ThreeSixtyViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_front;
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

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ThreeSixtyViewBinding((ConstraintLayout) rootView, ivFront, progressbar, tvError,
          tvProgress);
    }
    // Resolves the failed id to its full package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
