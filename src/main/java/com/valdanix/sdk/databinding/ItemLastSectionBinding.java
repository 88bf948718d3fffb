/*
 * Binds the item_last_section layout to an indicator image and two text views, the image count and
 * the name, under a ConstraintLayout root. The inflate overloads create the view tree, optionally
 * add it to a parent, and then call bind. bind looks up each child by id in a fixed order and
 * returns a holder whose fields are all final. If a lookup returns null, bind throws a
 * NullPointerException naming that id instead of returning a partial holder.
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

public final class ItemLastSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvName;

  private ItemLastSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull TextView tvImageCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvImageCount = tvImageCount;
    this.tvName = tvName;
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned unattached. A non-null parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_last_section, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLastSectionBinding bind(@NonNull View rootView) {
    // On a missing child, id keeps its resource id for the error below.
    int id;
    // Lookups follow the order ivIndicator, tvImageCount, tvName. If tvImageCount and tvName are
    // both missing, tvImageCount is the one reported.
    missingId: {
      id = R.id.ivIndicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting a root that is not a ConstraintLayout throws a ClassCastException at this point.
      return new ItemLastSectionBinding((ConstraintLayout) rootView, ivIndicator, tvImageCount,
          tvName);
    }
    // The resource name has the form package:id/entry and replaces the bare integer id in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
