/*
 * Wraps the shoot_experience_popup layout. inflate builds the view tree and hands its root to
 * bind. bind looks up sixteen child views by id and passes them, with the root, to the private
 * constructor. Callers then reach each child through a public final field and the root through
 * getRoot, with no findViewById calls of their own. If a required id cannot be found, bind throws
 * a NullPointerException naming it, so no partly filled binding is ever returned.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

/**
 * The constructor is private and is called only from bind, so every instance has passed all the
 * lookups, and its final fields stay tied to the one view tree it was built from.
 */
public final class ShootExperiencePopupBinding implements ViewBinding {
  /**
   * Returned by getRoot. It reaches this field only through the ConstraintLayout cast in bind, so
   * a layout whose root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBox;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ConstraintLayout dislikeBtnLabel;

  @NonNull
  public final ConstraintLayout dislikeBtnLayout;

  @NonNull
  public final TextView dislikeText;

  @NonNull
  public final LinearLayout feedbackOpt;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ConstraintLayout likeBtnLabel;

  @NonNull
  public final ConstraintLayout likeBtnLayout;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView lottieDislike;

  @NonNull
  public final ImageView lottieLike;

  /**
   * Looked up as a child of the root like the other fields, so it is a different view from
   * rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout shootRatingPopup;

  @NonNull
  public final TextView subHeadingText;

  @NonNull
  public final ConstraintLayout unsafeZone;

  /**
   * Only stores references and does no checks of its own; the non-null guarantee on every field
   * comes from bind having tested each lookup first.
   */
  private ShootExperiencePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBox, @NonNull ImageView closeBtn,
      @NonNull ConstraintLayout dislikeBtnLabel, @NonNull ConstraintLayout dislikeBtnLayout,
      @NonNull TextView dislikeText, @NonNull LinearLayout feedbackOpt, @NonNull ImageView frame,
      @NonNull TextView headingText, @NonNull ConstraintLayout likeBtnLabel,
      @NonNull ConstraintLayout likeBtnLayout, @NonNull TextView likeText,
      @NonNull ImageView lottieDislike, @NonNull ImageView lottieLike,
      @NonNull ConstraintLayout shootRatingPopup, @NonNull TextView subHeadingText,
      @NonNull ConstraintLayout unsafeZone) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.closeBtn = closeBtn;
    this.dislikeBtnLabel = dislikeBtnLabel;
    this.dislikeBtnLayout = dislikeBtnLayout;
    this.dislikeText = dislikeText;
    this.feedbackOpt = feedbackOpt;
    this.frame = frame;
    this.headingText = headingText;
    this.likeBtnLabel = likeBtnLabel;
    this.likeBtnLayout = likeBtnLayout;
    this.likeText = likeText;
    this.lottieDislike = lottieDislike;
    this.lottieLike = lottieLike;
    this.shootRatingPopup = shootRatingPopup;
    this.subHeadingText = subHeadingText;
    this.unsafeZone = unsafeZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached
   * for the caller to place.
   */
  @NonNull
  public static ShootExperiencePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root itself. This way the view
   * handed to bind is the layout's own root rather than parent, which LayoutInflater returns when
   * it attaches. parent is still passed so the inflater can build layout params that suit it.
   * Calling with attachToParent true and a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ShootExperiencePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shoot_experience_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries the ids in a fixed order, and id always holds the one just tried. Example: if closeBtn
   * and frame are both absent, checkBox passes, closeBtn returns null, and the exception names
   * closeBtn; frame is never looked up.
   */
  @NonNull
  public static ShootExperiencePopupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every break leaves this block without reaching the return and lands on the exception below,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.checkBox;
      TextView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dislikeBtnLabel;
      ConstraintLayout dislikeBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtnLabel == null) {
        break missingId;
      }

      id = R.id.dislikeBtnLayout;
      ConstraintLayout dislikeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (dislikeBtnLayout == null) {
        break missingId;
      }

      id = R.id.dislikeText;
      TextView dislikeText = ViewBindings.findChildViewById(rootView, id);
      if (dislikeText == null) {
        break missingId;
      }

      id = R.id.feedbackOpt;
      LinearLayout feedbackOpt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOpt == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.likeBtnLabel;
      ConstraintLayout likeBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (likeBtnLabel == null) {
        break missingId;
      }

      id = R.id.likeBtnLayout;
      ConstraintLayout likeBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeBtnLayout == null) {
        break missingId;
      }

      id = R.id.likeText;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.lottie_dislike;
      ImageView lottieDislike = ViewBindings.findChildViewById(rootView, id);
      if (lottieDislike == null) {
        break missingId;
      }

      id = R.id.lottie_like;
      ImageView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.shootRatingPopup;
      ConstraintLayout shootRatingPopup = ViewBindings.findChildViewById(rootView, id);
      if (shootRatingPopup == null) {
        break missingId;
      }

      id = R.id.subHeadingText;
      TextView subHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingText == null) {
        break missingId;
      }

      id = R.id.unsafeZone;
      ConstraintLayout unsafeZone = ViewBindings.findChildViewById(rootView, id);
      if (unsafeZone == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views. The cast of rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ShootExperiencePopupBinding((ConstraintLayout) rootView, checkBox, closeBtn,
          dislikeBtnLabel, dislikeBtnLayout, dislikeText, feedbackOpt, frame, headingText,
          likeBtnLabel, likeBtnLayout, likeText, lottieDislike, lottieLike, shootRatingPopup,
          subHeadingText, unsafeZone);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
