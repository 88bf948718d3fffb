/*
 * Binds the recyclerview_dislike_feedback_items layout, which has one child: the reason text.
 * inflate builds the tree from that layout and calls bind. bind finds tvReason by id, throws a
 * NullPointerException with that id's resource name if it is absent, and otherwise pairs it with
 * the ConstraintLayout root.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class RecyclerviewDislikeFeedbackItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvReason;

  private RecyclerviewDislikeFeedbackItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewDislikeFeedbackItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewDislikeFeedbackItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the addView below attaches it, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_dislike_feedback_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDislikeFeedbackItemsBinding bind(@NonNull View rootView) {
      // With a single child there is no failed id to track. The message always names
      // R.id.tvReason.
      TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tvReason);
      if (tvReason == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvReason)));
      }

    // The root is cast after the lookup, so a missing tvReason is reported before a root of the
    // wrong type would be.
    return new RecyclerviewDislikeFeedbackItemsBinding((ConstraintLayout) rootView, tvReason);
  }
}
