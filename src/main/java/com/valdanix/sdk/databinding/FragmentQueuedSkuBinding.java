/*
 * Binds the views of the fragment_queued_sku layout into one object, so callers reach them through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only after every lookup succeeds. A returned instance therefore never holds a null
 * field, and a layout missing any of these ids makes bind throw rather than return a partial
 * binding.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentQueuedSkuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts its argument to ConstraintLayout,
   * so a layout whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btGoToHome;

  @NonNull
  public final CardView cvUploading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPendingSku;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUploadCount;

  @NonNull
  public final TextView tvUploadingSku;

  /**
   * Typed only as View, so a caller must cast it before using anything beyond plain View methods.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, which has already run every null
   * check; the fields are final and are never reassigned.
   */
  private FragmentQueuedSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btGoToHome, @NonNull CardView cvUploading,
      @NonNull ImageView ivBack, @NonNull LinearLayout llToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvPendingSku,
      @NonNull TextView tvSkuName, @NonNull TextView tvTitle, @NonNull TextView tvUploadCount,
      @NonNull TextView tvUploadingSku, @NonNull View view) {
    this.rootView = rootView;
    this.btGoToHome = btGoToHome;
    this.cvUploading = cvUploading;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.rvPendingSku = rvPendingSku;
    this.tvSkuName = tvSkuName;
    this.tvTitle = tvTitle;
    this.tvUploadCount = tvUploadCount;
    this.tvUploadingSku = tvUploadingSku;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQueuedSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQueuedSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is always
    // false. With true, the inflater would return the parent instead of the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_queued_sku, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQueuedSkuBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below as soon as a required view is missing.
    int id;
    // id always holds the id of the latest lookup, so on a break it names the view that was
    // missing. For example, if btGoToHome is found but cvUploading is not, id is R.id.cvUploading
    // when control reaches the error.
    missingId: {
      id = R.id.btGoToHome;
      AppCompatButton btGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btGoToHome == null) {
        break missingId;
      }

      id = R.id.cvUploading;
      CardView cvUploading = ViewBindings.findChildViewById(rootView, id);
      if (cvUploading == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPendingSku;
      RecyclerView rvPendingSku = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingSku == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUploadCount;
      TextView tvUploadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCount == null) {
        break missingId;
      }

      id = R.id.tvUploadingSku;
      TextView tvUploadingSku = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingSku == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have found a view, so the constructor never receives
      // null.
      return new FragmentQueuedSkuBinding((ConstraintLayout) rootView, btGoToHome, cvUploading,
          ivBack, llToolbar, progressBar, rvPendingSku, tvSkuName, tvTitle, tvUploadCount,
          tvUploadingSku, view);
    }
    // getResourceName gives the full package:id/entry form, so a missing cvUploading yields a
    // message ending in id/cvUploading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
