package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

/**
 * Holds direct references to the views of the activity_image_zoom layout: a close icon, a rounded
 * image, a switch and a text view under a ConstraintLayout root. Both inflate overloads build the
 * layout and hand it to bind. bind looks up each view by ID and fails fast, naming the first ID
 * that is missing. Callers therefore get either a binding with every view set or an exception,
 * never a partly filled binding.
 */
public final class ActivityImageZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivImageView;

  @NonNull
  public final SwitchCompat switchEdited;

  @NonNull
  public final TextView tvShowRawImage;

  private ActivityImageZoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivImageView, @NonNull SwitchCompat switchEdited,
      @NonNull TextView tvShowRawImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImageView = ivImageView;
    this.switchEdited = switchEdited;
    this.tvShowRawImage = tvShowRawImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it supplies layout params. The view is attached by hand
    // afterwards, so with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_image_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageZoomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // ID, so the code after the block can report it. Reaching the return means all four views were
    // found.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImageView;
      RoundedImageView ivImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivImageView == null) {
        break missingId;
      }

      id = R.id.switchEdited;
      SwitchCompat switchEdited = ViewBindings.findChildViewById(rootView, id);
      if (switchEdited == null) {
        break missingId;
      }

      id = R.id.tvShowRawImage;
      TextView tvShowRawImage = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRawImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityImageZoomBinding((ConstraintLayout) rootView, ivClose, ivImageView,
          switchEdited, tvShowRawImage);
    }
    // For example, if the switch is absent, id is R.id.switchEdited and the exception message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
