/*
 * Holds typed references to fifty child views of the fragment_new_home layout, so callers reach
 * them as fields instead of searching the view tree. A caller gets an instance through inflate,
 * which builds the layout and hands its root to bind, or calls bind directly on a root it already
 * has. bind looks up each id in a fixed order and, once all are found, passes them with the root
 * to the private constructor. If any id is missing it throws, naming the first missing id. All
 * fields are final, so the references never change for the life of the binding.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.valdanix.R;

/**
 * ViewBinding requires only getRoot; the rest is static factories and the view fields they fill.
 */
public final class FragmentNewHomeBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts the given root to ConstraintLayout, so
   * this type has to match the layout's outermost element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, from a view that bind has already checked for null, so
   * callers can use it without a null check.
   */
  @NonNull
  public final TextView btnQcReshoot;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final ConstraintLayout clCredit;

  @NonNull
  public final ConstraintLayout clReshoot;

  /**
   * The field type must match the view class declared in the layout, because bind assigns the
   * looked-up view to a local of this type and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final FrameLayout flButtons;

  /**
   * Named in camel case from the id ic_app_logo; the other fields carry their id unchanged.
   */
  @NonNull
  public final ImageView icAppLogo;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNoShoot;

  @NonNull
  public final ImageView ivReshootWarning;

  @NonNull
  public final ImageView ivWallet;

  @NonNull
  public final LinearLayout llCompleteCount;

  @NonNull
  public final LinearLayout llDraftCount;

  @NonNull
  public final LinearLayout llEnterpriseDetail;

  @NonNull
  public final LinearLayout llFailed;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final LinearLayout llOngoing;

  /**
   * The only LinearLayoutCompat among the fields; the rest of the linear layouts are plain
   * LinearLayout, and each type must stay in step with the layout.
   */
  @NonNull
  public final LinearLayoutCompat llProjectDetailCard;

  @NonNull
  public final LinearLayout llProjectLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvMyProjects;

  /**
   * The six shimmer placeholder layouts are bound like any other view; nothing here starts or
   * stops their animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerCompletedCount;

  @NonNull
  public final ShimmerFrameLayout shimmerDraftCount;

  @NonNull
  public final ShimmerFrameLayout shimmerFailedCount;

  @NonNull
  public final ShimmerFrameLayout shimmerFeatures;

  @NonNull
  public final ShimmerFrameLayout shimmerOngoingCount;

  @NonNull
  public final ShimmerFrameLayout shimmerProject;

  @NonNull
  public final Spinner spinnerProjectDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSku;

  @NonNull
  public final TextView tvCompleteCount;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreditCount;

  @NonNull
  public final TextView tvCreditText;

  @NonNull
  public final TextView tvDraftCount;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvFailedCount;

  @NonNull
  public final TextView tvFailedTitle;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvIncomplete;

  @NonNull
  public final TextView tvOngoingCount;

  @NonNull
  public final TextView tvProcessing;

  @NonNull
  public final TextView tvProjectSummary;

  @NonNull
  public final TextView tvProjectViewAll;

  @NonNull
  public final TextView tvQcViewAll;

  @NonNull
  public final TextView tvRecentProject;

  @NonNull
  public final TextView tvSubHeading;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvViewCredit;

  /**
   * Private, so instances come only from bind, which has null-checked every argument before the
   * call; the constructor therefore stores them without checks.
   */
  private FragmentNewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnQcReshoot, @NonNull Button btnViewAll,
      @NonNull ConstraintLayout clCredit, @NonNull ConstraintLayout clReshoot,
      @NonNull ExtendedFloatingActionButton fab, @NonNull FrameLayout flButtons,
      @NonNull ImageView icAppLogo, @NonNull ImageView ivMenu, @NonNull ImageView ivNoShoot,
      @NonNull ImageView ivReshootWarning, @NonNull ImageView ivWallet,
      @NonNull LinearLayout llCompleteCount, @NonNull LinearLayout llDraftCount,
      @NonNull LinearLayout llEnterpriseDetail, @NonNull LinearLayout llFailed,
      @NonNull LinearLayout llFeature, @NonNull LinearLayout llOngoing,
      @NonNull LinearLayoutCompat llProjectDetailCard, @NonNull LinearLayout llProjectLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvFeatures,
      @NonNull RecyclerView rvMyProjects, @NonNull ShimmerFrameLayout shimmerCompletedCount,
      @NonNull ShimmerFrameLayout shimmerDraftCount,
      @NonNull ShimmerFrameLayout shimmerFailedCount,
      @NonNull ShimmerFrameLayout shimmerFeatures,
      @NonNull ShimmerFrameLayout shimmerOngoingCount, @NonNull ShimmerFrameLayout shimmerProject,
      @NonNull Spinner spinnerProjectDetail, @NonNull SwipeRefreshLayout swipeRefreshSku,
      @NonNull TextView tvCompleteCount, @NonNull TextView tvCompleted, @NonNull TextView tvCreate,
      @NonNull TextView tvCreditCount, @NonNull TextView tvCreditText,
      @NonNull TextView tvDraftCount, @NonNull TextView tvEnterpriseName,
      @NonNull TextView tvFailedCount, @NonNull TextView tvFailedTitle, @NonNull TextView tvHeading,
      @NonNull TextView tvIncomplete, @NonNull TextView tvOngoingCount,
      @NonNull TextView tvProcessing, @NonNull TextView tvProjectSummary,
      @NonNull TextView tvProjectViewAll, @NonNull TextView tvQcViewAll,
      @NonNull TextView tvRecentProject, @NonNull TextView tvSubHeading,
      @NonNull TextView tvTeamName, @NonNull TextView tvViewCredit) {
    // Parameters after rootView are sorted by field name, and bind passes its locals in the same
    // order; many share a type, so two swapped TextView arguments would still compile but point
    // the fields at the wrong views.
    this.rootView = rootView;
    this.btnQcReshoot = btnQcReshoot;
    this.btnViewAll = btnViewAll;
    this.clCredit = clCredit;
    this.clReshoot = clReshoot;
    this.fab = fab;
    this.flButtons = flButtons;
    this.icAppLogo = icAppLogo;
    this.ivMenu = ivMenu;
    this.ivNoShoot = ivNoShoot;
    this.ivReshootWarning = ivReshootWarning;
    this.ivWallet = ivWallet;
    this.llCompleteCount = llCompleteCount;
    this.llDraftCount = llDraftCount;
    this.llEnterpriseDetail = llEnterpriseDetail;
    this.llFailed = llFailed;
    this.llFeature = llFeature;
    this.llOngoing = llOngoing;
    this.llProjectDetailCard = llProjectDetailCard;
    this.llProjectLayout = llProjectLayout;
    this.nestedScrollView = nestedScrollView;
    this.rvFeatures = rvFeatures;
    this.rvMyProjects = rvMyProjects;
    this.shimmerCompletedCount = shimmerCompletedCount;
    this.shimmerDraftCount = shimmerDraftCount;
    this.shimmerFailedCount = shimmerFailedCount;
    this.shimmerFeatures = shimmerFeatures;
    this.shimmerOngoingCount = shimmerOngoingCount;
    this.shimmerProject = shimmerProject;
    this.spinnerProjectDetail = spinnerProjectDetail;
    this.swipeRefreshSku = swipeRefreshSku;
    this.tvCompleteCount = tvCompleteCount;
    this.tvCompleted = tvCompleted;
    this.tvCreate = tvCreate;
    this.tvCreditCount = tvCreditCount;
    this.tvCreditText = tvCreditText;
    this.tvDraftCount = tvDraftCount;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvFailedCount = tvFailedCount;
    this.tvFailedTitle = tvFailedTitle;
    this.tvHeading = tvHeading;
    this.tvIncomplete = tvIncomplete;
    this.tvOngoingCount = tvOngoingCount;
    this.tvProcessing = tvProcessing;
    this.tvProjectSummary = tvProjectSummary;
    this.tvProjectViewAll = tvProjectViewAll;
    this.tvQcViewAll = tvQcViewAll;
    this.tvRecentProject = tvRecentProject;
    this.tvSubHeading = tvSubHeading;
    this.tvTeamName = tvTeamName;
    this.tvViewCredit = tvViewCredit;
  }

  /**
   * The covariant ConstraintLayout return lets callers use the root as that type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout_ attributes are dropped, since the inflater has no
   * parent type to build LayoutParams from.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used to add the root.
   */
  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's LayoutParams for that
    // parent type, yet still returns the layout root itself; attaching here would return the
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.fragment_new_home, parent, false);
    // Attaching after inflation keeps the same effect as attaching in the inflater, while root
    // still refers to the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated layout goes through the same lookups and checks as a caller-supplied root.
    return bind(root);
  }

  /**
   * Works on any already inflated hierarchy, for example one supplied by a fragment; the root must
   * be a ConstraintLayout and must hold all fifty ids beneath it.
   */
  @NonNull
  public static FragmentNewHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block is the sole exit for a missing view: each break jumps past the return to
    // the exception code below, and id still holds the lookup that failed.
    missingId: {
      // findChildViewById searches under rootView and yields null when nothing matches; its
      // generic result is cast to the declared type of the local it is assigned to.
      id = R.id.btnQcReshoot;
      TextView btnQcReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btnQcReshoot == null) {
        break missingId;
      }

      id = R.id.btnViewAll;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.clCredit;
      ConstraintLayout clCredit = ViewBindings.findChildViewById(rootView, id);
      if (clCredit == null) {
        break missingId;
      }

      id = R.id.clReshoot;
      ConstraintLayout clReshoot = ViewBindings.findChildViewById(rootView, id);
      if (clReshoot == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.flButtons;
      FrameLayout flButtons = ViewBindings.findChildViewById(rootView, id);
      if (flButtons == null) {
        break missingId;
      }

      // The one id written with underscores; the local and field use its camel-case form.
      id = R.id.ic_app_logo;
      ImageView icAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (icAppLogo == null) {
        break missingId;
      }

      // Worked case: if ivMenu is absent, the seven lookups above have succeeded, id now holds
      // R.id.ivMenu, the break skips everything below, and the exception names ivMenu; views after
      // it are never checked.
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNoShoot;
      ImageView ivNoShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivNoShoot == null) {
        break missingId;
      }

      id = R.id.ivReshootWarning;
      ImageView ivReshootWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivReshootWarning == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.llCompleteCount;
      LinearLayout llCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteCount == null) {
        break missingId;
      }

      id = R.id.llDraftCount;
      LinearLayout llDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (llDraftCount == null) {
        break missingId;
      }

      id = R.id.llEnterpriseDetail;
      LinearLayout llEnterpriseDetail = ViewBindings.findChildViewById(rootView, id);
      if (llEnterpriseDetail == null) {
        break missingId;
      }

      id = R.id.llFailed;
      LinearLayout llFailed = ViewBindings.findChildViewById(rootView, id);
      if (llFailed == null) {
        break missingId;
      }

      id = R.id.llFeature;
      LinearLayout llFeature = ViewBindings.findChildViewById(rootView, id);
      if (llFeature == null) {
        break missingId;
      }

      id = R.id.llOngoing;
      LinearLayout llOngoing = ViewBindings.findChildViewById(rootView, id);
      if (llOngoing == null) {
        break missingId;
      }

      // Declared as LinearLayoutCompat, so the layout element with this id must be that class or a
      // subclass of it.
      id = R.id.llProjectDetailCard;
      LinearLayoutCompat llProjectDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (llProjectDetailCard == null) {
        break missingId;
      }

      id = R.id.llProjectLayout;
      LinearLayout llProjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (llProjectLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rvMyProjects;
      RecyclerView rvMyProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProjects == null) {
        break missingId;
      }

      id = R.id.shimmerCompletedCount;
      ShimmerFrameLayout shimmerCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCompletedCount == null) {
        break missingId;
      }

      id = R.id.shimmerDraftCount;
      ShimmerFrameLayout shimmerDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDraftCount == null) {
        break missingId;
      }

      id = R.id.shimmerFailedCount;
      ShimmerFrameLayout shimmerFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFailedCount == null) {
        break missingId;
      }

      id = R.id.shimmerFeatures;
      ShimmerFrameLayout shimmerFeatures = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFeatures == null) {
        break missingId;
      }

      id = R.id.shimmerOngoingCount;
      ShimmerFrameLayout shimmerOngoingCount = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOngoingCount == null) {
        break missingId;
      }

      id = R.id.shimmerProject;
      ShimmerFrameLayout shimmerProject = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProject == null) {
        break missingId;
      }

      id = R.id.spinnerProjectDetail;
      Spinner spinnerProjectDetail = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProjectDetail == null) {
        break missingId;
      }

      // A pull-to-refresh container; no refresh listener is set here, only the reference is kept.
      id = R.id.swipeRefreshSku;
      SwipeRefreshLayout swipeRefreshSku = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSku == null) {
        break missingId;
      }

      id = R.id.tvCompleteCount;
      TextView tvCompleteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCount == null) {
        break missingId;
      }

      id = R.id.tvCompleted;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvCreditCount;
      TextView tvCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCount == null) {
        break missingId;
      }

      id = R.id.tvCreditText;
      TextView tvCreditText = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditText == null) {
        break missingId;
      }

      id = R.id.tvDraftCount;
      TextView tvDraftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDraftCount == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tvFailedCount;
      TextView tvFailedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedCount == null) {
        break missingId;
      }

      id = R.id.tvFailedTitle;
      TextView tvFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvIncomplete;
      TextView tvIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomplete == null) {
        break missingId;
      }

      id = R.id.tvOngoingCount;
      TextView tvOngoingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOngoingCount == null) {
        break missingId;
      }

      id = R.id.tvProcessing;
      TextView tvProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessing == null) {
        break missingId;
      }

      id = R.id.tvProjectSummary;
      TextView tvProjectSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectSummary == null) {
        break missingId;
      }

      id = R.id.tvProjectViewAll;
      TextView tvProjectViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectViewAll == null) {
        break missingId;
      }

      id = R.id.tvQcViewAll;
      TextView tvQcViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvQcViewAll == null) {
        break missingId;
      }

      id = R.id.tvRecentProject;
      TextView tvRecentProject = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentProject == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Last lookup: only after this check passes are all fifty locals known to be non-null, which
      // is what lets the constructor skip its own checks.
      id = R.id.tvViewCredit;
      TextView tvViewCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCredit == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed, so a root of another type
      // throws ClassCastException here, not the missing-id error.
      return new FragmentNewHomeBinding((ConstraintLayout) rootView, btnQcReshoot, btnViewAll,
          clCredit, clReshoot, fab, flButtons, icAppLogo, ivMenu, ivNoShoot, ivReshootWarning,
          ivWallet, llCompleteCount, llDraftCount, llEnterpriseDetail, llFailed, llFeature,
          llOngoing, llProjectDetailCard, llProjectLayout, nestedScrollView, rvFeatures,
          rvMyProjects, shimmerCompletedCount, shimmerDraftCount, shimmerFailedCount,
          shimmerFeatures, shimmerOngoingCount, shimmerProject, spinnerProjectDetail,
          swipeRefreshSku, tvCompleteCount, tvCompleted, tvCreate, tvCreditCount, tvCreditText,
          tvDraftCount, tvEnterpriseName, tvFailedCount, tvFailedTitle, tvHeading, tvIncomplete,
          tvOngoingCount, tvProcessing, tvProjectSummary, tvProjectViewAll, tvQcViewAll,
          tvRecentProject, tvSubHeading, tvTeamName, tvViewCredit);
    }
    // Reached only through a break; getResourceName turns the recorded int into a readable name of
    // the form package:id/entry, so a missing tvHeading is reported as ending in id/tvHeading.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is built on this path, since the constructor is never reached; callers get
    // either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
