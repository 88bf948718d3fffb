/*
 * Gives typed access to the views of the fragment_output_preview layout, binding 24 required
 * children under a ConstraintLayout root. Both inflate overloads create the view tree from that
 * layout and pass its root to bind, and bind can also be called directly on a view inflated
 * elsewhere. bind looks up the children by id in a fixed order, constructs the binding only when
 * all are present, and otherwise throws naming the first absent id. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentOutputPreviewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same object bind was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btGoToHome;

  /**
   * btnDelete and btnReshoot are typed as LinearLayout, not as buttons, so click handling attaches
   * to these containers; ivDelete and tvDelete are bound as separate fields of their own.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnReshoot;

  @NonNull
  public final ConstraintLayout cl360;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llThreeSixty;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvOutputImage;

  @NonNull
  public final RecyclerView rvPreviewImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView threeSixtyAnimation;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExterior;

  @NonNull
  public final TextView tvGenerate360;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final TextView tvImagesState;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvMiscellaneous;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Private, so instances come only from bind, which calls this once all 24 lookups have returned
   * a view; every public field is therefore non-null on any binding a caller holds.
   */
  private FragmentOutputPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btGoToHome, @NonNull LinearLayout btnDelete,
      @NonNull LinearLayout btnReshoot, @NonNull ConstraintLayout cl360, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llThreeSixty, @NonNull LinearLayout llToolbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvOutputImage,
      @NonNull RecyclerView rvPreviewImage, @NonNull NestedScrollView scrollView,
      @NonNull ImageView threeSixtyAnimation, @NonNull TextView tvDelete,
      @NonNull TextView tvExterior, @NonNull TextView tvGenerate360,
      @NonNull TextView tvImageCount, @NonNull TextView tvImagesState,
      @NonNull TextView tvInterior, @NonNull TextView tvMiscellaneous, @NonNull TextView tvSkuName,
      @NonNull TextView tvTitle, @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.btGoToHome = btGoToHome;
    this.btnDelete = btnDelete;
    this.btnReshoot = btnReshoot;
    this.cl360 = cl360;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llButtons = llButtons;
    this.llThreeSixty = llThreeSixty;
    this.llToolbar = llToolbar;
    this.progressBar = progressBar;
    this.rvOutputImage = rvOutputImage;
    this.rvPreviewImage = rvPreviewImage;
    this.scrollView = scrollView;
    this.threeSixtyAnimation = threeSixtyAnimation;
    this.tvDelete = tvDelete;
    this.tvExterior = tvExterior;
    this.tvGenerate360 = tvGenerate360;
    this.tvImageCount = tvImageCount;
    this.tvImagesState = tvImagesState;
    this.tvInterior = tvInterior;
    this.tvMiscellaneous = tvMiscellaneous;
    this.tvSkuName = tvSkuName;
    this.tvTitle = tvTitle;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutputPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutputPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so LayoutInflater returns the layout's own root, which bind
    // needs; the parent, when given, is still passed so its layout params are generated for the
    // root.
    View root = inflater.inflate(R.layout.fragment_output_preview, parent, false);
    // When attachToParent is true the caller must supply a parent, since the root is added to it
    // here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutputPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break leaves this block and skips the return inside it, so control falls through to the
    // throw below; a run where every child is found ends at that return instead.
    missingId: {
      // Lookup order decides which id is reported when several are missing: with both btGoToHome
      // and tvWaiting absent, the message names btGoToHome, because the block is left at the first
      // failed check.
      id = R.id.btGoToHome;
      AppCompatButton btGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btGoToHome == null) {
        break missingId;
      }

      // findChildViewById returns its result cast to the local's type, so a child with this id
      // that is not a LinearLayout throws ClassCastException here rather than reaching the null
      // check.
      id = R.id.btnDelete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReshoot;
      LinearLayout btnReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnReshoot == null) {
        break missingId;
      }

      id = R.id.cl360;
      ConstraintLayout cl360 = ViewBindings.findChildViewById(rootView, id);
      if (cl360 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llThreeSixty;
      LinearLayout llThreeSixty = ViewBindings.findChildViewById(rootView, id);
      if (llThreeSixty == null) {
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

      id = R.id.rvOutputImage;
      RecyclerView rvOutputImage = ViewBindings.findChildViewById(rootView, id);
      if (rvOutputImage == null) {
        break missingId;
      }

      id = R.id.rvPreviewImage;
      RecyclerView rvPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviewImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.threeSixtyAnimation;
      ImageView threeSixtyAnimation = ViewBindings.findChildViewById(rootView, id);
      if (threeSixtyAnimation == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExterior;
      TextView tvExterior = ViewBindings.findChildViewById(rootView, id);
      if (tvExterior == null) {
        break missingId;
      }

      id = R.id.tvGenerate360;
      TextView tvGenerate360 = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate360 == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.tvImagesState;
      TextView tvImagesState = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesState == null) {
        break missingId;
      }

      id = R.id.tvInterior;
      TextView tvInterior = ViewBindings.findChildViewById(rootView, id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tvMiscellaneous;
      TextView tvMiscellaneous = ViewBindings.findChildViewById(rootView, id);
      if (tvMiscellaneous == null) {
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

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here even though every child lookup succeeded.
      return new FragmentOutputPreviewBinding((ConstraintLayout) rootView, btGoToHome, btnDelete,
          btnReshoot, cl360, ivBack, ivDelete, llButtons, llThreeSixty, llToolbar, progressBar,
          rvOutputImage, rvPreviewImage, scrollView, threeSixtyAnimation, tvDelete, tvExterior,
          tvGenerate360, tvImageCount, tvImagesState, tvInterior, tvMiscellaneous, tvSkuName,
          tvTitle, tvWaiting);
    }
    // getResourceName turns the numeric id left by the failed lookup into its package:type/entry
    // form, so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly bound
    // object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
