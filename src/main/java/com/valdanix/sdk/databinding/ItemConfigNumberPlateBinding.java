/*
 * Wraps item_config_number_plate, a ConstraintLayout root with one number plate ImageView; inflate
 * hands the root to bind, which finds that view or throws naming its id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemConfigNumberPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNumberPlate;

  private ItemConfigNumberPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNumberPlate) {
    this.rootView = rootView;
    this.ivNumberPlate = ivNumberPlate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfigNumberPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfigNumberPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params during inflation; attaching is done by hand below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_config_number_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfigNumberPlateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.ivNumberPlate;
      // The lookup searches rootView's descendants; a null result sends control past the block to
      // the error path.
      ImageView ivNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberPlate == null) {
        break missingId;
      }

      // The root cast happens only after the lookup, so a missing image is reported before a wrong
      // root type would surface as a ClassCastException.
      return new ItemConfigNumberPlateBinding((ConstraintLayout) rootView, ivNumberPlate);
    }
    // Control reaches here only via the break, with id still the ivNumberPlate id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
