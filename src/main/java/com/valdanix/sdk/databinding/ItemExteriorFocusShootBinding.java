/*
 * Wraps item_exterior_focus_shoot, a LinearLayout root holding one rounded image exposed as iv;
 * inflate passes the new view to bind, which finds that image or throws naming its id.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class ItemExteriorFocusShootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView iv;

  private ItemExteriorFocusShootBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExteriorFocusShootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExteriorFocusShootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params during inflation; attaching happens only below, where a
    // null parent with the flag true throws.
    View root = inflater.inflate(R.layout.item_exterior_focus_shoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExteriorFocusShootBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv;
      // Searches rootView's descendants for the image; null sends control to the error path after
      // the block.
      RoundedImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException after the
      // child was found.
      return new ItemExteriorFocusShootBinding((LinearLayout) rootView, iv);
    }
    // Only the break leads here, so id is the iv id, and getResourceName turns it into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
