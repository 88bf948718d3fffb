/*
 * Binds the views of the fragment_project_output layout to typed fields so callers can reach them
 * without doing their own id lookups. Both inflate overloads end in bind, and bind can also take a
 * root that was inflated elsewhere. bind looks up each required child in a fixed order and hands
 * them all to the private constructor, which stores them in public final fields. If any lookup
 * fails it throws instead, so an instance exists only when all seventeen children and a
 * ConstraintLayout root were present.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdanix.R;

public final class FragmentProjectOutputBinding implements ViewBinding {
  /**
   * Private root of the layout, exposed only through getRoot; each public field below was found by
   * id under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout clSelectedImageUI;

  @NonNull
  public final ConstraintLayout clUnselectImageUI;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ImageView ivCloseSelection;

  @NonNull
  public final ImageView ivDeleteImages;

  @NonNull
  public final ImageView ivDownloadImages;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teamInfoData;

  @NonNull
  public final TextView teamInfoTitle;

  @NonNull
  public final TextView tvSelectedImageCount;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProjectOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout clSelectedImageUI,
      @NonNull ConstraintLayout clUnselectImageUI, @NonNull ConstraintLayout clUser,
      @NonNull ImageView ivCloseSelection, @NonNull ImageView ivDeleteImages,
      @NonNull ImageView ivDownloadImages, @NonNull ImageView ivMenu, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout llToolbar, @NonNull TabLayout tabLayout,
      @NonNull TextView teamInfoData, @NonNull TextView teamInfoTitle,
      @NonNull TextView tvSelectedImageCount, @NonNull TextView tvSkuName, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clSelectedImageUI = clSelectedImageUI;
    this.clUnselectImageUI = clUnselectImageUI;
    this.clUser = clUser;
    this.ivCloseSelection = ivCloseSelection;
    this.ivDeleteImages = ivDeleteImages;
    this.ivDownloadImages = ivDownloadImages;
    this.ivMenu = ivMenu;
    this.ivSwitch = ivSwitch;
    this.llToolbar = llToolbar;
    this.tabLayout = tabLayout;
    this.teamInfoData = teamInfoData;
    this.teamInfoTitle = teamInfoTitle;
    this.tvSelectedImageCount = tvSelectedImageCount;
    this.tvSkuName = tvSkuName;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectOutputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true: the parent still supplies
    // layout params, and attaching is done separately below so that root is this layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_project_output, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException, so a parent is required whenever attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout or the cast at construction throws
   * ClassCastException; that cast runs only after every lookup succeeds, so a missing child is
   * reported first.
   */
  @NonNull
  public static FragmentProjectOutputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path with id still holding
    // the id it was searching for; the block's last statement returns, so leaving the block any
    // other way happens only through a break.
    missingId: {
      // Lookups follow field order, so when several views are absent the message names only the
      // earliest, e.g. with both ivMenu and tabLayout missing it cites ivMenu.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clSelectedImageUI;
      ConstraintLayout clSelectedImageUI = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedImageUI == null) {
        break missingId;
      }

      id = R.id.clUnselectImageUI;
      ConstraintLayout clUnselectImageUI = ViewBindings.findChildViewById(rootView, id);
      if (clUnselectImageUI == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.ivCloseSelection;
      ImageView ivCloseSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelection == null) {
        break missingId;
      }

      id = R.id.ivDeleteImages;
      ImageView ivDeleteImages = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImages == null) {
        break missingId;
      }

      id = R.id.ivDownloadImages;
      ImageView ivDownloadImages = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadImages == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teamInfoData;
      TextView teamInfoData = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoData == null) {
        break missingId;
      }

      id = R.id.teamInfoTitle;
      TextView teamInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedImageCount;
      TextView tvSelectedImageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedImageCount == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The resource id is view_pager while the field is viewPager; renaming the id in the layout
      // requires updating this reference but not the field.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null, which is what lets the
      // constructor's parameters and the fields carry @NonNull.
      return new FragmentProjectOutputBinding((ConstraintLayout) rootView, backButton,
          clSelectedImageUI, clUnselectImageUI, clUser, ivCloseSelection, ivDeleteImages,
          ivDownloadImages, ivMenu, ivSwitch, llToolbar, tabLayout, teamInfoData, teamInfoTitle,
          tvSelectedImageCount, tvSkuName, view, viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException itself if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
