/*
 * Maps the seven child views of the fragment_review_dialog layout onto typed public fields, and
 * fails fast with a NullPointerException naming the first absent id when the layout lacks one.
 * Callers get an instance from an inflate overload or by passing an existing root to bind.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class FragmentReviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView playStoreImage;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvsubHeading;

  @NonNull
  public final ImageView wlLogo;

  private FragmentReviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull ImageView playStoreImage, @NonNull Button rateBtn,
      @NonNull TextView tvHeading, @NonNull TextView tvNotNow, @NonNull TextView tvsubHeading,
      @NonNull ImageView wlLogo) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.playStoreImage = playStoreImage;
    this.rateBtn = rateBtn;
    this.tvHeading = tvHeading;
    this.tvNotNow = tvNotNow;
    this.tvsubHeading = tvsubHeading;
    this.wlLogo = wlLogo;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root gets no parent layout params and the caller
   * must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id is reported: a layout lacking both rateBtn and wlLogo
      // produces a message naming rateBtn, since closeBtn and playStoreImage are checked first and
      // the search stops at the first gap.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.playStoreImage;
      ImageView playStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (playStoreImage == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      id = R.id.tvsubHeading;
      TextView tvsubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvsubHeading == null) {
        break missingId;
      }

      id = R.id.wlLogo;
      ImageView wlLogo = ViewBindings.findChildViewById(rootView, id);
      if (wlLogo == null) {
        break missingId;
      }

      // Casting rootView here means a non-ConstraintLayout root passes every lookup and then fails
      // with ClassCastException instead of the missing-view message.
      return new FragmentReviewDialogBinding((ConstraintLayout) rootView, closeBtn, playStoreImage,
          rateBtn, tvHeading, tvNotNow, tvsubHeading, wlLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever holds a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
