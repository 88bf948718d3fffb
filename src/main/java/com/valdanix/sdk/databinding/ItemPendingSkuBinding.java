/*
 * Inflates or wraps the item_pending_sku layout and exposes its two text views, tvQueuedSku and
 * tvSkuName, as final fields; bind fails fast if either is absent.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ItemPendingSkuBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvQueuedSku;

  public final TextView tvSkuName;

  private ItemPendingSkuBinding(final ConstraintLayout rootView,
      final TextView tvQueuedSku, final TextView tvSkuName) {
    this.rootView = rootView;
    this.tvQueuedSku = tvQueuedSku;
    this.tvSkuName = tvSkuName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPendingSkuBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPendingSkuBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, which bind needs to cast to
    // ConstraintLayout; addView then attaches it when asked.
    final View root = inflater.inflate(R.layout.item_pending_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPendingSkuBinding bind(final View rootView) {
    int id;
    // On any null lookup control breaks here with id still set to the missing view's id, e.g.
    // R.id.tvSkuName when only that one is absent, and the code after the block turns it into an
    // error.
    missingId: {
      id = R.id.tvQueuedSku;
      final TextView tvQueuedSku = ViewBindings.findChildViewById(rootView, id);
      if (tvQueuedSku == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      final TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      return new ItemPendingSkuBinding((ConstraintLayout) rootView, tvQueuedSku, tvSkuName);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
