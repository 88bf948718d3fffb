/*
 * Binds the interior_hotspot_detail_dialog layout to typed, non-null references for its twenty-two
 * named views plus the root ConstraintLayout. Both inflate methods end in bind, and bind can also
 * be handed a root that was inflated elsewhere. bind looks up every view by id in a fixed order
 * and builds the binding only when all of them are found. The first missing id stops the search
 * and is reported by resource name in a NullPointerException. All references are final, so a
 * binding keeps the same views for its whole life.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class InteriorHotspotDetailDialogBinding implements ViewBinding {
  /**
   * Top of the layout: bind casts the view it receives to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup in bind that returned non-null,
   * so callers can use these fields without null checks.
   */
  @NonNull
  public final AppCompatButton btnAddHotspot;

  @NonNull
  public final AppCompatButton btnCancelDialog;

  @NonNull
  public final ConstraintLayout clAddFocusImage;

  @NonNull
  public final LinearLayout clButtons;

  @NonNull
  public final ConstraintLayout clHotspotType;

  @NonNull
  public final FlexboxLayout flexboxLayoutTags;

  @NonNull
  public final ImageView imgDeleteHotspot;

  @NonNull
  public final RoundedImageView imgHotspot;

  @NonNull
  public final ImageView ivBackIcon;

  @NonNull
  public final ImageView ivDamageTagIcon;

  @NonNull
  public final ImageView ivFeatureIcon;

  @NonNull
  public final LinearLayout llAddImage;

  @NonNull
  public final LinearLayout llFeaturesTag;

  @NonNull
  public final LinearLayout llHotspotTag;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvDamageTag;

  @NonNull
  public final TextView tvFeatureTag;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTagHeading;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores the references and checks nothing itself.
   */
  private InteriorHotspotDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddHotspot, @NonNull AppCompatButton btnCancelDialog,
      @NonNull ConstraintLayout clAddFocusImage, @NonNull LinearLayout clButtons,
      @NonNull ConstraintLayout clHotspotType, @NonNull FlexboxLayout flexboxLayoutTags,
      @NonNull ImageView imgDeleteHotspot, @NonNull RoundedImageView imgHotspot,
      @NonNull ImageView ivBackIcon, @NonNull ImageView ivDamageTagIcon,
      @NonNull ImageView ivFeatureIcon, @NonNull LinearLayout llAddImage,
      @NonNull LinearLayout llFeaturesTag, @NonNull LinearLayout llHotspotTag,
      @NonNull TextView tvAddImage, @NonNull TextView tvDamageTag, @NonNull TextView tvFeatureTag,
      @NonNull TextView tvHeading, @NonNull TextView tvSubHeading, @NonNull TextView tvTagHeading,
      @NonNull TextView tvWarning, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddHotspot = btnAddHotspot;
    this.btnCancelDialog = btnCancelDialog;
    this.clAddFocusImage = clAddFocusImage;
    this.clButtons = clButtons;
    this.clHotspotType = clHotspotType;
    this.flexboxLayoutTags = flexboxLayoutTags;
    this.imgDeleteHotspot = imgDeleteHotspot;
    this.imgHotspot = imgHotspot;
    this.ivBackIcon = ivBackIcon;
    this.ivDamageTagIcon = ivDamageTagIcon;
    this.ivFeatureIcon = ivFeatureIcon;
    this.llAddImage = llAddImage;
    this.llFeaturesTag = llFeaturesTag;
    this.llHotspotTag = llHotspotTag;
    this.tvAddImage = tvAddImage;
    this.tvDamageTag = tvDamageTag;
    this.tvFeatureTag = tvFeatureTag;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
    this.tvTagHeading = tvTagHeading;
    this.tvWarning = tvWarning;
    this.view = view;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container and the
   * view is not attached anywhere; use the three-argument form when a parent is known.
   */
  @NonNull
  public static InteriorHotspotDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteriorHotspotDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the inflated root itself, which bind needs,
    // rather than the parent; passing parent still lets the inflater build layout params suited to
    // that container.
    View root = inflater.inflate(R.layout.interior_hotspot_detail_dialog, parent, false);
    // Attaching by hand keeps that return value; when attachToParent is true, parent must be
    // non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, whether it came from inflate or not; rootView must be a ConstraintLayout
   * that contains every id below, otherwise this throws.
   */
  @NonNull
  public static InteriorHotspotDetailDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out past the return, so the code after the block
    // runs only on a miss, and id still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null: if both tvHeading and
      // tvWarning are absent, the message names only tvHeading.
      id = R.id.btnAddHotspot;
      AppCompatButton btnAddHotspot = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHotspot == null) {
        break missingId;
      }

      id = R.id.btnCancelDialog;
      AppCompatButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.clAddFocusImage;
      ConstraintLayout clAddFocusImage = ViewBindings.findChildViewById(rootView, id);
      if (clAddFocusImage == null) {
        break missingId;
      }

      id = R.id.clButtons;
      LinearLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.clHotspotType;
      ConstraintLayout clHotspotType = ViewBindings.findChildViewById(rootView, id);
      if (clHotspotType == null) {
        break missingId;
      }

      id = R.id.flexboxLayoutTags;
      // findChildViewById returns a generic type that is checked only on this assignment, so a
      // view with this id that is not a FlexboxLayout throws ClassCastException here.
      FlexboxLayout flexboxLayoutTags = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayoutTags == null) {
        break missingId;
      }

      id = R.id.imgDeleteHotspot;
      ImageView imgDeleteHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteHotspot == null) {
        break missingId;
      }

      id = R.id.imgHotspot;
      // RoundedImageView comes from an external library; the layout element with this id must be
      // that class or a subclass of it, or the assignment fails.
      RoundedImageView imgHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imgHotspot == null) {
        break missingId;
      }

      id = R.id.ivBackIcon;
      ImageView ivBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBackIcon == null) {
        break missingId;
      }

      id = R.id.ivDamageTagIcon;
      ImageView ivDamageTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageTagIcon == null) {
        break missingId;
      }

      id = R.id.ivFeatureIcon;
      ImageView ivFeatureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeatureIcon == null) {
        break missingId;
      }

      id = R.id.llAddImage;
      LinearLayout llAddImage = ViewBindings.findChildViewById(rootView, id);
      if (llAddImage == null) {
        break missingId;
      }

      id = R.id.llFeaturesTag;
      LinearLayout llFeaturesTag = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturesTag == null) {
        break missingId;
      }

      id = R.id.llHotspotTag;
      LinearLayout llHotspotTag = ViewBindings.findChildViewById(rootView, id);
      if (llHotspotTag == null) {
        break missingId;
      }

      id = R.id.tvAddImage;
      TextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = R.id.tvDamageTag;
      TextView tvDamageTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageTag == null) {
        break missingId;
      }

      id = R.id.tvFeatureTag;
      TextView tvFeatureTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureTag == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvTagHeading;
      TextView tvTagHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTagHeading == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any widget carrying this id satisfies the lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new InteriorHotspotDetailDialogBinding((ConstraintLayout) rootView, btnAddHotspot,
          btnCancelDialog, clAddFocusImage, clButtons, clHotspotType, flexboxLayoutTags,
          imgDeleteHotspot, imgHotspot, ivBackIcon, ivDamageTagIcon, ivFeatureIcon, llAddImage,
          llFeaturesTag, llHotspotTag, tvAddImage, tvDamageTag, tvFeatureTag, tvHeading,
          tvSubHeading, tvTagHeading, tvWarning, view);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message names the
    // missing element by its layout id rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is reported here, when bind runs, rather than later as a null dereference
    // inside UI code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
