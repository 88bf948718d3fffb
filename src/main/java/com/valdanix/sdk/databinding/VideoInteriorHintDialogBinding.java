/*
 * Inflates or wraps the video_interior_hint_dialog layout and keeps typed references to its ten
 * named children: a continue button, a separator view, three ImageViews and five TextViews. Both
 * inflate overloads end in bind, which finds each child by ID in a fixed order. It stops at the
 * first one absent and throws a NullPointerException with that view's resource name. Only when all
 * ten are present does the private constructor run, so every public field is non-null once a
 * binding exists.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class VideoInteriorHintDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btContinue;

  /**
   * Typed as plain View, so whatever view class carries this ID in the layout satisfies the lookup
   * without a cast failing.
   */
  @NonNull
  public final View contentSeparator;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvTitle;

  private VideoInteriorHintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btContinue, @NonNull View contentSeparator,
      @NonNull ImageView ivCamera, @NonNull ImageView ivSave, @NonNull ImageView ivUpload,
      @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull TextView tvSubTitle,
      @NonNull TextView tvThird, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.contentSeparator = contentSeparator;
    this.ivCamera = ivCamera;
    this.ivSave = ivSave;
    this.ivUpload = ivUpload;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvSubTitle = tvSubTitle;
    this.tvThird = tvThird;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoInteriorHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoInteriorHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; when it is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_interior_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoInteriorHintDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order from btContinue to tvTitle; if, for example, both ivSave and
    // tvThird are missing, the break at ivSave leaves id on ivSave and that is the name in the
    // error.
    missingId: {
      id = R.id.btContinue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.contentSeparator;
      View contentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contentSeparator == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvThird;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several are of the same type, so
      // a swap still compiles but binds the wrong view to a field.
      return new VideoInteriorHintDialogBinding((ConstraintLayout) rootView, btContinue,
          contentSeparator, ivCamera, ivSave, ivUpload, tvFirst, tvSecond, tvSubTitle, tvThird,
          tvTitle);
    }
    // id still holds the ID of the lookup that broke out of the block, which getResourceName turns
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
