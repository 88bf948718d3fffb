/*
 * Wraps one inflated video_to_catalog_mode_overlay view tree and exposes its title container and
 * three text views as typed fields. The inflate overloads inflate the layout detached, optionally
 * add it to a parent, and hand the root to bind. bind looks up the four ids in order and throws on
 * the first absent one, so an instance always holds four non-null child views.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class VideoToCatalogModeOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after checking every argument, so the fields never hold null.
   */
  private VideoToCatalogModeOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull TextView infoText1, @NonNull TextView nextBtn,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.infoText1 = infoText1;
    this.nextBtn = nextBtn;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoToCatalogModeOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static VideoToCatalogModeOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_to_catalog_mode_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoToCatalogModeOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.infoText1;
      TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The layout id is txt_title while the field is txtTitle. The lookup uses the id, so the
      // layout must keep that exact name whatever the field is called.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new VideoToCatalogModeOverlayBinding((ConstraintLayout) rootView, clTitle, infoText1,
          nextBtn, txtTitle);
    }
    // id still holds the lookup that broke out, so for a layout lacking nextBtn the message names
    // nextBtn rather than txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
