/*
 * Binds the dialog_end_360_tagging layout to typed references for two buttons, a button container,
 * a preview icon, a progress bar, a recycler view and two headings. The inflate overloads build
 * the hierarchy without attaching, optionally add it to the given parent, and pass the root to
 * bind. bind resolves the eight children in a fixed order and throws at the first absent id.
 * Otherwise it builds the object through the private constructor, whose fields stay fixed
 * afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogEnd360TaggingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnNo;

    @NonNull
    public final AppCompatButton btnYes;

    @NonNull
    public final LinearLayout clButton;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvStatus;

    @NonNull
    public final TextView tvMainHeading;

    @NonNull
    public final TextView tvSubHeading;

    /**
     * Two parameters are AppCompatButton and two are TextView, so argument order, not type,
     * decides which view each field holds.
     */
    private DialogEnd360TaggingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnNo,
            @NonNull AppCompatButton btnYes, @NonNull LinearLayout clButton, @NonNull ImageView ivPreviewIcon,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView rvStatus, @NonNull TextView tvMainHeading,
            @NonNull TextView tvSubHeading) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.clButton = clButton;
        this.ivPreviewIcon = ivPreviewIcon;
        this.progressBar = progressBar;
        this.rvStatus = rvStatus;
        this.tvMainHeading = tvMainHeading;
        this.tvSubHeading = tvSubHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnd360TaggingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout params from the root element are not applied until the
        // view is added elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnd360TaggingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached so the returned view is its ConstraintLayout root, which
        // bind casts. Attaching happens only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_end_360_tagging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnd360TaggingBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Lookups go btnNo, btnYes, clButton, ivPreviewIcon, progressBar, rvStatus, tvMainHeading,
        // tvSubHeading. The first null stops the search, so at most one absent view is ever
        // reported per call.
        missingId: {
            id = R.id.btnNo;
            AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            // clButton is looked up as a LinearLayout. The local's type fixes the generic result
            // of findChildViewById, so a view of another class under this id throws
            // ClassCastException on assignment instead of reaching the null check.
            id = R.id.clButton;
            LinearLayout clButton = ViewBindings.findChildViewById(rootView, id);
            if (clButton == null) {
                break missingId;
            }

            id = R.id.ivPreviewIcon;
            ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvStatus;
            RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
            if (rvStatus == null) {
                break missingId;
            }

            id = R.id.tvMainHeading;
            TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvMainHeading == null) {
                break missingId;
            }

            id = R.id.tvSubHeading;
            TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeading == null) {
                break missingId;
            }

            // Reached only once all eight children are non-null. The cast then demands a
            // ConstraintLayout root.
            return new DialogEnd360TaggingBinding((ConstraintLayout) rootView, btnNo, btnYes, clButton, ivPreviewIcon,
                    progressBar, rvStatus, tvMainHeading, tvSubHeading);
        }
        // Example: if rvStatus is missing, six lookups succeed, id is left at R.id.rvStatus, and
        // the message names that resource. The two headings are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
