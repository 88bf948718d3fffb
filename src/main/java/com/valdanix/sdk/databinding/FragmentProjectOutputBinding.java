/*
 * Binds the six required children of the fragment_project_output layout, whose root is a
 * ConstraintLayout, to public fields. inflate inflates the layout and passes the root to bind.
 * bind checks each id in turn and either builds the binding or throws, naming the first view it
 * did not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valdanix.sdk.R;

public final class FragmentProjectOutputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolbarBackground;

  @NonNull
  public final TextView tvTittle;

  /**
   * This field is typed as a plain View, so any widget with the id view satisfies the lookup, but
   * only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentProjectOutputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout toolbarBackground, @NonNull TextView tvTittle, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.toolbarBackground = toolbarBackground;
    this.tvTittle = tvTittle;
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
    // attachToRoot is false, so the parent only supplies layout params, and a true attachToParent
    // requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_project_output, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectOutputBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the missing view.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      LinearLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      // The lookup uses R.id.tv_tittle, and the field name is derived from that id.
      id = R.id.tv_tittle;
      TextView tvTittle = ViewBindings.findChildViewById(rootView, id);
      if (tvTittle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, and a different root
      // type throws ClassCastException here.
      return new FragmentProjectOutputBinding((ConstraintLayout) rootView, backButton, tabLayout,
          toolbarBackground, tvTittle, view, viewPager);
    }
    // Converts the id into its resource name so the NullPointerException message shows which view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
