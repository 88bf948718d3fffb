/*
 * Binds the video_classification_result_dialog layout to typed references for a quality icon, a
 * message and a result title. inflate creates the view tree and passes the root to bind. bind
 * finds each view by id and builds the binding only when all three exist, otherwise throwing with
 * the missing view's resource name.
 */
package com.valdanix.sdk.databinding;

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

import com.valdanix.sdk.R;

public final class VideoClassificationResultDialogBinding implements ViewBinding {
  /**
   * Root view of the inflated layout, handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQualityIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResultTitle;

  private VideoClassificationResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQualityIcon, @NonNull TextView tvMessage,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.ivQualityIcon = ivQualityIcon;
    this.tvMessage = tvMessage;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoClassificationResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoClassificationResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false for the inflater; a true attachToParent is honoured by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_classification_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoClassificationResultDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Three lookups in order; for example, if ivQualityIcon and tvMessage exist but tvResultTitle
    // does not, the third break leaves id set to tvResultTitle's id.
    missingId: {
      id = R.id.ivQualityIcon;
      ImageView ivQualityIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQualityIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new VideoClassificationResultDialogBinding((ConstraintLayout) rootView, ivQualityIcon,
          tvMessage, tvResultTitle);
    }
    // Turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
