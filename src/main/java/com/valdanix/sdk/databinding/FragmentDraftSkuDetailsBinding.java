/*
 * Wraps the view tree of R.layout.fragment_draft_sku_details in typed references to nineteen of
 * its child views. inflate creates the tree from the layout and hands the root to bind. bind looks
 * up every child by id in declaration order and builds the binding only if all are found;
 * otherwise it throws, naming the first missing id. Apart from the final references set by the
 * private constructor, the instance keeps no state.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.sdk.ExpandableHeightGridView;
import com.valdanix.sdk.R;

public final class FragmentDraftSkuDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueShoot;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final FrameLayout flContinueShoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RelativeLayout rlSku;

  /**
   * Declared with the project's ExpandableHeightGridView type, so bind casts the looked-up view to
   * it.
   */
  @NonNull
  public final ExpandableHeightGridView rvExteriorImage;

  @NonNull
  public final ExpandableHeightGridView rvFocused;

  @NonNull
  public final ExpandableHeightGridView rvInteriors;

  @NonNull
  public final ShimmerFrameLayout shimmerCompletedSKU;

  @NonNull
  public final TextView tvExterior;

  @NonNull
  public final TextView tvFocused;

  @NonNull
  public final TextView tvInterior;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvTotalSku;

  @NonNull
  public final TextView tvskutitle;

  /**
   * Typed as plain View, so any widget with this id satisfies bind, unlike the other fields, which
   * need a matching type.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only from bind, which guarantees every argument is non-null; keep the parameter
   * order in step with the call at the end of bind.
   */
  private FragmentDraftSkuDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueShoot, @NonNull ConstraintLayout clToolbar,
      @NonNull FrameLayout flContinueShoot, @NonNull ImageView ivBack, @NonNull NestedScrollView nsv,
      @NonNull RelativeLayout rlSku, @NonNull ExpandableHeightGridView rvExteriorImage,
      @NonNull ExpandableHeightGridView rvFocused, @NonNull ExpandableHeightGridView rvInteriors,
      @NonNull ShimmerFrameLayout shimmerCompletedSKU, @NonNull TextView tvExterior,
      @NonNull TextView tvFocused, @NonNull TextView tvInterior, @NonNull TextView tvProject,
      @NonNull TextView tvProjectName, @NonNull TextView tvSku, @NonNull TextView tvTotalSku,
      @NonNull TextView tvskutitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnContinueShoot = btnContinueShoot;
    this.clToolbar = clToolbar;
    this.flContinueShoot = flContinueShoot;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.rlSku = rlSku;
    this.rvExteriorImage = rvExteriorImage;
    this.rvFocused = rvFocused;
    this.rvInteriors = rvInteriors;
    this.shimmerCompletedSKU = shimmerCompletedSKU;
    this.tvExterior = tvExterior;
    this.tvFocused = tvFocused;
    this.tvInterior = tvInterior;
    this.tvProject = tvProject;
    this.tvProjectName = tvProjectName;
    this.tvSku = tvSku;
    this.tvTotalSku = tvTotalSku;
    this.tvskutitle = tvskutitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftSkuDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftSkuDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to it below if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_sku_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path runs whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentDraftSkuDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, read after the block when a view is missing.
    int id;
    // Each failed lookup breaks out of this labeled block past the return; because the lookups run
    // top to bottom, an absent tvSku together with an absent view reports only tvSku.
    missingId: {
      id = R.id.btnContinueShoot;
      // findChildViewById returns null when no view below rootView has the id; the cast to the
      // declared type happens at the assignment, so a wrongly typed view throws
      // ClassCastException.
      AppCompatButton btnContinueShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueShoot == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.flContinueShoot;
      FrameLayout flContinueShoot = ViewBindings.findChildViewById(rootView, id);
      if (flContinueShoot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rlSku;
      RelativeLayout rlSku = ViewBindings.findChildViewById(rootView, id);
      if (rlSku == null) {
        break missingId;
      }

      id = R.id.rvExteriorImage;
      ExpandableHeightGridView rvExteriorImage = ViewBindings.findChildViewById(rootView, id);
      if (rvExteriorImage == null) {
        break missingId;
      }

      id = R.id.rvFocused;
      ExpandableHeightGridView rvFocused = ViewBindings.findChildViewById(rootView, id);
      if (rvFocused == null) {
        break missingId;
      }

      id = R.id.rvInteriors;
      ExpandableHeightGridView rvInteriors = ViewBindings.findChildViewById(rootView, id);
      if (rvInteriors == null) {
        break missingId;
      }

      id = R.id.shimmerCompletedSKU;
      // Cast to the library's ShimmerFrameLayout at the assignment, like the other typed lookups.
      ShimmerFrameLayout shimmerCompletedSKU = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompletedSKU == null) {
        break missingId;
      }

      id = R.id.tvExterior;
      TextView tvExterior = ViewBindings.findChildViewById(rootView, id);
      if (tvExterior == null) {
        break missingId;
      }

      id = R.id.tvFocused;
      TextView tvFocused = ViewBindings.findChildViewById(rootView, id);
      if (tvFocused == null) {
        break missingId;
      }

      id = R.id.tvInterior;
      TextView tvInterior = ViewBindings.findChildViewById(rootView, id);
      if (tvInterior == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvProjectName;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tvSku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvTotalSku;
      TextView tvTotalSku = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSku == null) {
        break missingId;
      }

      id = R.id.tvskutitle;
      TextView tvskutitle = ViewBindings.findChildViewById(rootView, id);
      if (tvskutitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Any view type is accepted here, so only absence can fail this lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentDraftSkuDetailsBinding((ConstraintLayout) rootView, btnContinueShoot,
          clToolbar, flContinueShoot, ivBack, nsv, rlSku, rvExteriorImage, rvFocused, rvInteriors,
          shimmerCompletedSKU, tvExterior, tvFocused, tvInterior, tvProject, tvProjectName, tvSku,
          tvTotalSku, tvskutitle, view);
    }
    // Turns the numeric id of the missing view into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
