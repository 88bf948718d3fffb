package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

/**
 * Binds the activity_spin_zoom layout: a minimise icon and a WebView under a ConstraintLayout
 * root. inflate creates the view tree and passes it to bind. bind looks up both views in order and
 * throws with the resource name of the first one that is missing, so a returned binding always has
 * both views set.
 */
public final class ActivitySpinZoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMinimise;

  @NonNull
  public final WebView webView;

  private ActivitySpinZoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMinimise, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivMinimise = ivMinimise;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so passing a parent here never adds the view to it; it
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_spin_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinZoomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: if both views are missing, the error names ivMinimise because
    // that lookup fails first.
    missingId: {
      id = R.id.ivMinimise;
      ImageView ivMinimise = ViewBindings.findChildViewById(rootView, id);
      if (ivMinimise == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivitySpinZoomBinding((ConstraintLayout) rootView, ivMinimise, webView);
    }
    // id is whichever ID was set last before the break, for example R.id.webView when only the
    // WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
