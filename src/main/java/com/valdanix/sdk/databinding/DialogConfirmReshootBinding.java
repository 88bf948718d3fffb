/*
 * Holds typed references to the 34 named child views of the dialog_confirm_reshoot layout and to
 * its ConstraintLayout root. The children are buttons, ConstraintLayout sections, image views (two
 * of them RoundedImageView), a LottieAnimationView, LinearLayout containers and text views.
 * inflate builds the tree from that resource and passes its root to bind. bind resolves the
 * children one by one in declaration order, then either returns a filled instance through the
 * private constructor or throws a NullPointerException naming the first id it could not find.
 * Callers read the public final fields directly and add getRoot to their window or parent.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

/**
 * Each instance covers one inflated tree and is never updated after construction; a new bind call
 * performs all 34 lookups again and returns a new instance.
 */
public final class DialogConfirmReshootBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match getRoot; bind casts the incoming root to this type as its
   * final step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The interior and Co button pairs are AppCompatButton, while btnContinue and btnReshoot below
   * are plain Button; the layout must declare a matching class or subclass at each id for bind to
   * succeed.
   */
  @NonNull
  public final AppCompatButton btConfirmInterior;

  @NonNull
  public final AppCompatButton btReshootInterior;

  @NonNull
  public final AppCompatButton btnCoConfirm;

  @NonNull
  public final AppCompatButton btnCoReshoot;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnReshoot;

  /**
   * The seven ConstraintLayout sections are resolved independently; bind checks only that each id
   * exists somewhere under the root, not how the sections are nested.
   */
  @NonNull
  public final ConstraintLayout clAfter;

  @NonNull
  public final ConstraintLayout clClassifierDetails;

  @NonNull
  public final ConstraintLayout clClassifierOff;

  @NonNull
  public final ConstraintLayout clCoAfter;

  @NonNull
  public final ConstraintLayout clInterior;

  @NonNull
  public final ConstraintLayout clShootImage;

  @NonNull
  public final ConstraintLayout clShootMain;

  /**
   * RoundedImageView comes from the makeramen library; the element at this id must be that class,
   * because the lookup result is cast to it.
   */
  @NonNull
  public final RoundedImageView ivCapturedImageInterior;

  @NonNull
  public final RoundedImageView ivClickedImage;

  /**
   * Plain ImageView, unlike the two rounded views above; any ImageView subclass declared at these
   * six ids also passes.
   */
  @NonNull
  public final ImageView ivClickedImageOverlay;

  @NonNull
  public final ImageView ivCoCapturedImage;

  @NonNull
  public final ImageView ivCoOverlay;

  @NonNull
  public final ImageView ivDistanceError;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final ImageView ivErrorType;

  /**
   * LottieAnimationView from the Lottie library; like every other field, it requires the element
   * at this id to be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as LinearLayout, so the element with this id must be a LinearLayout or one of its
   * subclasses.
   */
  @NonNull
  public final LinearLayout pbClassifier;

  /**
   * The four crop text views are separate ids, each checked on its own; if any one of them is
   * missing, the whole bind fails.
   */
  @NonNull
  public final TextView tvBottomCrop;

  @NonNull
  public final TextView tvErrorTittle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLeftCrop;

  @NonNull
  public final TextView tvRightCrop;

  @NonNull
  public final TextView tvTopCrop;

  @NonNull
  public final TextView tvValidate;

  @NonNull
  public final TextView tvWhatToDoNow;

  /**
   * Private; its only caller is bind, which passes all 35 views after checking each one. Adding a
   * view means adding a field, a parameter here and a lookup in bind, and keeping the argument
   * position in the final call in step with this parameter list.
   */
  private DialogConfirmReshootBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btConfirmInterior, @NonNull AppCompatButton btReshootInterior,
      @NonNull AppCompatButton btnCoConfirm, @NonNull AppCompatButton btnCoReshoot,
      @NonNull Button btnContinue, @NonNull Button btnReshoot, @NonNull ConstraintLayout clAfter,
      @NonNull ConstraintLayout clClassifierDetails, @NonNull ConstraintLayout clClassifierOff,
      @NonNull ConstraintLayout clCoAfter, @NonNull ConstraintLayout clInterior,
      @NonNull ConstraintLayout clShootImage, @NonNull ConstraintLayout clShootMain,
      @NonNull RoundedImageView ivCapturedImageInterior, @NonNull RoundedImageView ivClickedImage,
      @NonNull ImageView ivClickedImageOverlay, @NonNull ImageView ivCoCapturedImage,
      @NonNull ImageView ivCoOverlay, @NonNull ImageView ivDistanceError,
      @NonNull ImageView ivErrorIcon, @NonNull ImageView ivErrorType,
      @NonNull LottieAnimationView lav, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llButtons, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout pbClassifier, @NonNull TextView tvBottomCrop,
      @NonNull TextView tvErrorTittle, @NonNull TextView tvHint, @NonNull TextView tvLeftCrop,
      @NonNull TextView tvRightCrop, @NonNull TextView tvTopCrop, @NonNull TextView tvValidate,
      @NonNull TextView tvWhatToDoNow) {
    this.rootView = rootView;
    this.btConfirmInterior = btConfirmInterior;
    this.btReshootInterior = btReshootInterior;
    this.btnCoConfirm = btnCoConfirm;
    this.btnCoReshoot = btnCoReshoot;
    this.btnContinue = btnContinue;
    this.btnReshoot = btnReshoot;
    this.clAfter = clAfter;
    this.clClassifierDetails = clClassifierDetails;
    this.clClassifierOff = clClassifierOff;
    this.clCoAfter = clCoAfter;
    this.clInterior = clInterior;
    this.clShootImage = clShootImage;
    this.clShootMain = clShootMain;
    this.ivCapturedImageInterior = ivCapturedImageInterior;
    this.ivClickedImage = ivClickedImage;
    this.ivClickedImageOverlay = ivClickedImageOverlay;
    this.ivCoCapturedImage = ivCoCapturedImage;
    this.ivCoOverlay = ivCoOverlay;
    this.ivDistanceError = ivDistanceError;
    this.ivErrorIcon = ivErrorIcon;
    this.ivErrorType = ivErrorType;
    this.lav = lav;
    this.llAddImage = llAddImage;
    this.llButtons = llButtons;
    this.llTitle = llTitle;
    this.pbClassifier = pbClassifier;
    this.tvBottomCrop = tvBottomCrop;
    this.tvErrorTittle = tvErrorTittle;
    this.tvHint = tvHint;
    this.tvLeftCrop = tvLeftCrop;
    this.tvRightCrop = tvRightCrop;
    this.tvTopCrop = tvTopCrop;
    this.tvValidate = tvValidate;
    this.tvWhatToDoNow = tvWhatToDoNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so it is the ancestor of every view the fields
    // point to.
    return rootView;
  }

  @NonNull
  public static DialogConfirmReshootBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attachment; without a parent, the root's layout_
    // attributes get no params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmReshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root rather than the parent; attachment is
    // handled separately so bind always receives the dialog's own root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_confirm_reshoot, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches bind the same root, so attaching does not change which views the fields
    // reference.
    return bind(root);
  }

  @NonNull
  public static DialogConfirmReshootBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets each failed check jump past the constructor call straight to the
    // error path, with id left holding the failing lookup's id.
    missingId: {
      // findChildViewById has a generic return type, so a view with this id but an unrelated class
      // throws ClassCastException at this assignment before the null check is reached.
      id = R.id.btConfirmInterior;
      AppCompatButton btConfirmInterior = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmInterior == null) {
        break missingId;
      }

      id = R.id.btReshootInterior;
      AppCompatButton btReshootInterior = ViewBindings.findChildViewById(rootView, id);
      if (btReshootInterior == null) {
        break missingId;
      }

      id = R.id.btnCoConfirm;
      AppCompatButton btnCoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCoConfirm == null) {
        break missingId;
      }

      id = R.id.btnCoReshoot;
      AppCompatButton btnCoReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnCoReshoot == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnReshoot;
      Button btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.clAfter;
      ConstraintLayout clAfter = ViewBindings.findChildViewById(rootView, id);
      if (clAfter == null) {
        break missingId;
      }

      id = R.id.clClassifierDetails;
      ConstraintLayout clClassifierDetails = ViewBindings.findChildViewById(rootView, id);
      if (clClassifierDetails == null) {
        break missingId;
      }

      id = R.id.clClassifierOff;
      ConstraintLayout clClassifierOff = ViewBindings.findChildViewById(rootView, id);
      if (clClassifierOff == null) {
        break missingId;
      }

      id = R.id.clCoAfter;
      ConstraintLayout clCoAfter = ViewBindings.findChildViewById(rootView, id);
      if (clCoAfter == null) {
        break missingId;
      }

      id = R.id.clInterior;
      ConstraintLayout clInterior = ViewBindings.findChildViewById(rootView, id);
      if (clInterior == null) {
        break missingId;
      }

      id = R.id.clShootImage;
      ConstraintLayout clShootImage = ViewBindings.findChildViewById(rootView, id);
      if (clShootImage == null) {
        break missingId;
      }

      id = R.id.clShootMain;
      ConstraintLayout clShootMain = ViewBindings.findChildViewById(rootView, id);
      if (clShootMain == null) {
        break missingId;
      }

      // Lookups follow field declaration order: with both ivClickedImage and lav absent, the
      // message names ivClickedImage, and if only tvWhatToDoNow is absent, all 33 earlier lookups
      // run before the throw.
      id = R.id.ivCapturedImageInterior;
      RoundedImageView ivCapturedImageInterior = ViewBindings.findChildViewById(rootView, id);
      if (ivCapturedImageInterior == null) {
        break missingId;
      }

      id = R.id.ivClickedImage;
      RoundedImageView ivClickedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClickedImage == null) {
        break missingId;
      }

      id = R.id.ivClickedImageOverlay;
      ImageView ivClickedImageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivClickedImageOverlay == null) {
        break missingId;
      }

      id = R.id.ivCoCapturedImage;
      ImageView ivCoCapturedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoCapturedImage == null) {
        break missingId;
      }

      id = R.id.ivCoOverlay;
      ImageView ivCoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivCoOverlay == null) {
        break missingId;
      }

      id = R.id.ivDistanceError;
      ImageView ivDistanceError = ViewBindings.findChildViewById(rootView, id);
      if (ivDistanceError == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivErrorType;
      ImageView ivErrorType = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorType == null) {
        break missingId;
      }

      id = R.id.lav;
      // As with every lookup here, a null result skips all the remaining lookups at once.
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pbClassifier;
      LinearLayout pbClassifier = ViewBindings.findChildViewById(rootView, id);
      if (pbClassifier == null) {
        break missingId;
      }

      id = R.id.tvBottomCrop;
      TextView tvBottomCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCrop == null) {
        break missingId;
      }

      id = R.id.tvErrorTittle;
      TextView tvErrorTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTittle == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLeftCrop;
      TextView tvLeftCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCrop == null) {
        break missingId;
      }

      id = R.id.tvRightCrop;
      TextView tvRightCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCrop == null) {
        break missingId;
      }

      id = R.id.tvTopCrop;
      TextView tvTopCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCrop == null) {
        break missingId;
      }

      id = R.id.tvValidate;
      TextView tvValidate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidate == null) {
        break missingId;
      }

      // Last of the 34 checks; passing it means every constructor argument is non-null.
      id = R.id.tvWhatToDoNow;
      TextView tvWhatToDoNow = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatToDoNow == null) {
        break missingId;
      }

      // The cast runs only after every child has been found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the NullPointerException below.
      return new DialogConfirmReshootBinding((ConstraintLayout) rootView, btConfirmInterior,
          btReshootInterior, btnCoConfirm, btnCoReshoot, btnContinue, btnReshoot, clAfter,
          clClassifierDetails, clClassifierOff, clCoAfter, clInterior, clShootImage, clShootMain,
          ivCapturedImageInterior, ivClickedImage, ivClickedImageOverlay, ivCoCapturedImage,
          ivCoOverlay, ivDistanceError, ivErrorIcon, ivErrorType, lav, llAddImage, llButtons,
          llTitle, pbClassifier, tvBottomCrop, tvErrorTittle, tvHint, tvLeftCrop, tvRightCrop,
          tvTopCrop, tvValidate, tvWhatToDoNow);
    }
    // id holds the value set just before the failing break, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
