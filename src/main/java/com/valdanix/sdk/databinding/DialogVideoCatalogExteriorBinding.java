/*
 * Holds typed references to the views of the dialog_video_catalog_exterior layout, whose root is a
 * ConstraintLayout. Callers can inflate the layout through one of the inflate overloads, which
 * pass the new root to bind, or call bind on a root they already have. bind looks up all ten child
 * views and only then calls the private constructor. Because of that order, every public field of
 * a returned binding is non-null, and a layout that lacks any of the ten ids fails at bind time
 * rather than on first use.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogVideoCatalogExteriorBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout before storing it, so a
   * root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btReshoot;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnEndProject;

  @NonNull
  public final Space btnspace;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final LinearLayout llAngleWarning;

  @NonNull
  public final RecyclerView rvOverlays;

  /**
   * Typed as plain View, so the lookup for it accepts whatever view type carries this id.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView warningTxt;

  /**
   * Private so that only bind can create instances, and it does so after every argument has been
   * checked for null.
   */
  private DialogVideoCatalogExteriorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btReshoot, @NonNull AppCompatButton btnAction,
      @NonNull AppCompatButton btnEndProject, @NonNull Space btnspace,
      @NonNull ConstraintLayout clButtons, @NonNull LinearLayout llAngleWarning,
      @NonNull RecyclerView rvOverlays, @NonNull View selectedView, @NonNull TextView tvTabName,
      @NonNull TextView warningTxt) {
    this.rootView = rootView;
    this.btReshoot = btReshoot;
    this.btnAction = btnAction;
    this.btnEndProject = btnEndProject;
    this.btnspace = btnspace;
    this.clButtons = clButtons;
    this.llAngleWarning = llAngleWarning;
    this.rvOverlays = rvOverlays;
    this.selectedView = selectedView;
    this.tvTabName = tvTabName;
    this.warningTxt = warningTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCatalogExteriorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCatalogExteriorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can build layout params
    // for the root from that parent. Attaching is then done by hand. That needs a non-null parent
    // whenever attachToParent is true, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_video_catalog_exterior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCatalogExteriorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves the labeled block early. Control falls through to the constructor only when
    // every lookup succeeds.
    missingId: {
      id = R.id.btReshoot;
      AppCompatButton btReshoot = ViewBindings.findChildViewById(rootView, id);
      if (btReshoot == null) {
        break missingId;
      }

      id = R.id.btnAction;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnEndProject;
      AppCompatButton btnEndProject = ViewBindings.findChildViewById(rootView, id);
      if (btnEndProject == null) {
        break missingId;
      }

      id = R.id.btnspace;
      Space btnspace = ViewBindings.findChildViewById(rootView, id);
      if (btnspace == null) {
        break missingId;
      }

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.llAngleWarning;
      LinearLayout llAngleWarning = ViewBindings.findChildViewById(rootView, id);
      if (llAngleWarning == null) {
        break missingId;
      }

      id = R.id.rvOverlays;
      RecyclerView rvOverlays = ViewBindings.findChildViewById(rootView, id);
      if (rvOverlays == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvTabName;
      TextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.warningTxt;
      TextView warningTxt = ViewBindings.findChildViewById(rootView, id);
      if (warningTxt == null) {
        break missingId;
      }

      return new DialogVideoCatalogExteriorBinding((ConstraintLayout) rootView, btReshoot,
          btnAction, btnEndProject, btnspace, clButtons, llAngleWarning, rvOverlays, selectedView,
          tvTabName, warningTxt);
    }
    // Reached only after a break, so id holds the first absent id in lookup order. For example, if
    // btReshoot and btnAction resolve but btnEndProject does not, the message names
    // btnEndProject's full resource name, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
