/*
 * Binds the fragment_download_completed layout to typed fields: a tick image, a completion message
 * and a go-home text inside a ConstraintLayout root. inflate builds the tree and bind resolves the
 * three children, or fails on the first one that is missing.
 */
package com.valdanix.databinding;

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

import com.valdanix.R;

public final class FragmentDownloadCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvDownloadCompleted;

  @NonNull
  public final TextView tvGoToHome;

  private FragmentDownloadCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTick, @NonNull TextView tvDownloadCompleted,
      @NonNull TextView tvGoToHome) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.tvDownloadCompleted = tvDownloadCompleted;
    this.tvGoToHome = tvGoToHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_download_completed, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadCompletedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_download_completed;
      TextView tvDownloadCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCompleted == null) {
        break missingId;
      }

      id = R.id.tvGoToHome;
      TextView tvGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentDownloadCompletedBinding((ConstraintLayout) rootView, ivTick,
          tvDownloadCompleted, tvGoToHome);
    }
    // id holds the ID that failed, so a layout lacking only tvGoToHome reports that ID after
    // iv_tick and tv_download_completed were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
