/*
 * Wraps the inflated user profile layout so callers reach its views through typed final fields
 * instead of repeated lookups. Callers either use inflate, which builds
 * R.layout.fragment_user_profile and hands the root to bind, or call bind directly on a view they
 * already hold. bind looks up each required child by ID in a fixed order and throws at the first
 * one that is absent. Otherwise it passes every view to the private constructor, the only place
 * the fields are set. The root must be a ConstraintLayout, and it also serves as clMain.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

/**
 * Instances come only from bind through the private constructor, so every field of a returned
 * binding refers to a view that was found.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppVersion;

  @NonNull
  public final ConstraintLayout clChangeLanguage;

  @NonNull
  public final ConstraintLayout clFreshDesk;

  @NonNull
  public final ConstraintLayout clLogout;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so clMain and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clProfile;

  /**
   * Typed as the third-party RoundedImageView, so bind throws ClassCastException if the view under
   * R.id.ivProfile is of another class.
   */
  @NonNull
  public final RoundedImageView ivProfile;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAppVersionName;

  @NonNull
  public final TextView tvAssuredDescription;

  @NonNull
  public final TextView tvCarlensImprint;

  @NonNull
  public final TextView tvEnterpriseName;

  @NonNull
  public final TextView tvFreshDesk;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSelectedLanguage;

  @NonNull
  public final TextView tvSwitchEnterprise;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Typed as plain View, so the view found under R.id.view can be of any widget class without a
   * cast failure.
   */
  @NonNull
  public final View view;

  /**
   * Does no checks of its own; it relies on bind having already confirmed that each view exists.
   */
  private FragmentUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppVersion, @NonNull ConstraintLayout clChangeLanguage,
      @NonNull ConstraintLayout clFreshDesk, @NonNull ConstraintLayout clLogout,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clProfile, @NonNull RoundedImageView ivProfile,
      @NonNull TextView tvAppVersion, @NonNull TextView tvAppVersionName,
      @NonNull TextView tvAssuredDescription, @NonNull TextView tvCarlensImprint,
      @NonNull TextView tvEnterpriseName, @NonNull TextView tvFreshDesk,
      @NonNull TextView tvLanguage, @NonNull TextView tvLogout, @NonNull TextView tvPolicy,
      @NonNull TextView tvSelectedLanguage, @NonNull TextView tvSwitchEnterprise,
      @NonNull TextView tvTeamName, @NonNull TextView tvUserName, @NonNull TextView tvUserRole,
      @NonNull View view) {
    this.rootView = rootView;
    this.clAppVersion = clAppVersion;
    this.clChangeLanguage = clChangeLanguage;
    this.clFreshDesk = clFreshDesk;
    this.clLogout = clLogout;
    this.clMain = clMain;
    this.clMenu = clMenu;
    this.clProfile = clProfile;
    this.ivProfile = ivProfile;
    this.tvAppVersion = tvAppVersion;
    this.tvAppVersionName = tvAppVersionName;
    this.tvAssuredDescription = tvAssuredDescription;
    this.tvCarlensImprint = tvCarlensImprint;
    this.tvEnterpriseName = tvEnterpriseName;
    this.tvFreshDesk = tvFreshDesk;
    this.tvLanguage = tvLanguage;
    this.tvLogout = tvLogout;
    this.tvPolicy = tvPolicy;
    this.tvSelectedLanguage = tvSelectedLanguage;
    this.tvSwitchEnterprise = tvSwitchEnterprise;
    this.tvTeamName = tvTeamName;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag forced to false lets the inflater build layout params
    // for that parent without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, with id
    // still holding the ID being checked; the block can only end normally through its return.
    missingId: {
      // id is set before each lookup so that a break reports that lookup. Because lookups run in
      // this order, if both clChangeLanguage and tvUserRole are absent, only clChangeLanguage is
      // named.
      id = R.id.clAppVersion;
      ConstraintLayout clAppVersion = ViewBindings.findChildViewById(rootView, R.id.clAppVersion);
      if (clAppVersion == null) {
        break missingId;
      }

      id = R.id.clChangeLanguage;
      ConstraintLayout clChangeLanguage = ViewBindings.findChildViewById(rootView, R.id.clChangeLanguage);
      if (clChangeLanguage == null) {
        break missingId;
      }

      id = R.id.clFreshDesk;
      ConstraintLayout clFreshDesk = ViewBindings.findChildViewById(rootView, R.id.clFreshDesk);
      if (clFreshDesk == null) {
        break missingId;
      }

      id = R.id.clLogout;
      ConstraintLayout clLogout = ViewBindings.findChildViewById(rootView, R.id.clLogout);
      if (clLogout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated here. This cast runs only
      // after the first four lookups succeed; a root that is not a ConstraintLayout then fails
      // with ClassCastException, not the missing-view error.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clMenu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, R.id.clMenu);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.clProfile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, R.id.clProfile);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      RoundedImageView ivProfile = ViewBindings.findChildViewById(rootView, R.id.ivProfile);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, R.id.tvAppVersion);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAppVersionName;
      TextView tvAppVersionName = ViewBindings.findChildViewById(rootView, R.id.tvAppVersionName);
      if (tvAppVersionName == null) {
        break missingId;
      }

      id = R.id.tvAssuredDescription;
      TextView tvAssuredDescription = ViewBindings.findChildViewById(rootView, R.id.tvAssuredDescription);
      if (tvAssuredDescription == null) {
        break missingId;
      }

      id = R.id.tvCarlensImprint;
      TextView tvCarlensImprint = ViewBindings.findChildViewById(rootView, R.id.tvCarlensImprint);
      if (tvCarlensImprint == null) {
        break missingId;
      }

      id = R.id.tvEnterpriseName;
      TextView tvEnterpriseName = ViewBindings.findChildViewById(rootView, R.id.tvEnterpriseName);
      if (tvEnterpriseName == null) {
        break missingId;
      }

      id = R.id.tvFreshDesk;
      TextView tvFreshDesk = ViewBindings.findChildViewById(rootView, R.id.tvFreshDesk);
      if (tvFreshDesk == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, R.id.tvLanguage);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, R.id.tvLogout);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, R.id.tvPolicy);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSelectedLanguage;
      TextView tvSelectedLanguage = ViewBindings.findChildViewById(rootView, R.id.tvSelectedLanguage);
      if (tvSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.tvSwitchEnterprise;
      TextView tvSwitchEnterprise = ViewBindings.findChildViewById(rootView, R.id.tvSwitchEnterprise);
      if (tvSwitchEnterprise == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, R.id.tvTeamName);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, R.id.tvUserName);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, R.id.tvUserRole);
      if (tvUserRole == null) {
        break missingId;
      }

      // This is the last of the 22 lookups by ID; the return below is reached only when all of
      // them found a view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // rootView appears twice in effect, once as the root and once as clMain.
      return new FragmentUserProfileBinding((ConstraintLayout) rootView, clAppVersion,
          clChangeLanguage, clFreshDesk, clLogout, clMain, clMenu, clProfile, ivProfile,
          tvAppVersion, tvAppVersionName, tvAssuredDescription, tvCarlensImprint, tvEnterpriseName,
          tvFreshDesk, tvLanguage, tvLogout, tvPolicy, tvSelectedLanguage, tvSwitchEnterprise,
          tvTeamName, tvUserName, tvUserRole, view);
    }
    // Converts the numeric ID left by the failing lookup into its full resource name, in the form
    // package:id/entry, such as package:id/tvLogout, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException both from bind and from either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
