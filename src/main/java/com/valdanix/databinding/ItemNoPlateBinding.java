/*
 * Binds the item_no_plate layout, whose only required child is one rounded image under a
 * ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds the
 * image by ID and wraps both views, or throws naming the ID when the image is absent.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class ItemNoPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivNoPlateImage;

  private ItemNoPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivNoPlateImage) {
    this.rootView = rootView;
    this.ivNoPlateImage = ivNoPlateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so the returned view stays the layout root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_no_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoPlateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error can name the missing view.
    int id;
    // With a single lookup, the only ID the exception below can report is ivNoPlateImage.
    missingId: {
      id = R.id.ivNoPlateImage;
      RoundedImageView ivNoPlateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPlateImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemNoPlateBinding((ConstraintLayout) rootView, ivNoPlateImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
