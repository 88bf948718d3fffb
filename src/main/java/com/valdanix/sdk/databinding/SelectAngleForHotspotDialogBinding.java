/*
 * Binds the select_angle_for_hotspot_dialog layout, which has a ConstraintLayout root holding two
 * AppCompatButtons, a LinearLayout, a back ImageView, a RecyclerView and two text views. Both
 * inflate overloads inflate the layout and then delegate to bind, so lookups and checks happen in
 * one place. bind looks for the seven children in declaration order and returns a fully populated
 * binding, or throws naming the first id it could not find. The fields are public and final, so
 * callers reach the views directly and cannot swap them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class SelectAngleForHotspotDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final LinearLayout clButton;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvAngles;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Every parameter has already been checked for null by bind, the only caller.
     */
    private SelectAngleForHotspotDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
            @NonNull LinearLayout clButton, @NonNull ImageView ivBack,
            @NonNull RecyclerView rvAngles, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.clButton = clButton;
        this.ivBack = ivBack;
        this.rvAngles = rvAngles;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectAngleForHotspotDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectAngleForHotspotDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater use the parent for the
        // root's layout params without attaching; attaching is done separately below and throws if
        // attachToParent is true but parent is null.
        View root = inflater.inflate(R.layout.select_angle_for_hotspot_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectAngleForHotspotDialogBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for all failures: each null result breaks out
        // with id still set to the id just searched, so only the first missing view is reported
        // even if several are absent.
        missingId: {
            id = R.id.btnCancel;
            // The return type of findChildViewById is inferred from the variable, so a view with
            // this id but of another type fails here with ClassCastException rather than a null.
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.clButton;
            LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
            if (clButton == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rvAngles;
            // rvAngles is found and stored only; adapter and layout manager setup are left to
            // whoever uses the binding.
            RecyclerView rvAngles = ViewBindings.findChildViewById(rootView, id);
            if (rvAngles == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All seven lookups succeeded at this point; the root must be a ConstraintLayout for
            // this cast to succeed.
            return new SelectAngleForHotspotDialogBinding((ConstraintLayout) rootView, btnCancel,
                    btnConfirm, clButton, ivBack, rvAngles, tvSubTitle, tvTitle);
        }
        // Converts the failing id into its resource name so the thrown message names the view that
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
