/*
 * Wraps the inflated edit_interior360_dialog layout so callers reach its two buttons, two images,
 * indicator row, frame list and four text views through typed fields instead of repeated lookups.
 * Callers either inflate through one of the two inflate overloads, which both end in bind, or pass
 * an already inflated view straight to bind. bind resolves each child view by ID in a fixed order
 * and either returns a fully populated instance or throws, so no field is left null. getRoot hands
 * back the outer ConstraintLayout for use as the content view.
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

public final class EditInterior360DialogBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnAddMore;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final LinearLayout llIndicator;

    @NonNull
    public final RecyclerView rvFrames;

    @NonNull
    public final TextView tvMainHeading;

    @NonNull
    public final TextView tvOverlayName;

    @NonNull
    public final TextView tvReshoot;

    @NonNull
    public final TextView tvSubHeading;

    /**
     * Private, so bind is the only way to build an instance and every instance has passed all ten
     * lookups.
     */
    private EditInterior360DialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnAddMore, @NonNull AppCompatButton btnCancel,
            @NonNull ImageView ivDelete, @NonNull ImageView ivPreviewIcon,
            @NonNull LinearLayout llIndicator, @NonNull RecyclerView rvFrames,
            @NonNull TextView tvMainHeading, @NonNull TextView tvOverlayName,
            @NonNull TextView tvReshoot, @NonNull TextView tvSubHeading) {
        this.rootView = rootView;
        this.btnAddMore = btnAddMore;
        this.btnCancel = btnCancel;
        this.ivDelete = ivDelete;
        this.ivPreviewIcon = ivPreviewIcon;
        this.llIndicator = llIndicator;
        this.rvFrames = rvFrames;
        this.tvMainHeading = tvMainHeading;
        this.tvOverlayName = tvOverlayName;
        this.tvReshoot = tvReshoot;
        this.tvSubHeading = tvSubHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditInterior360DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditInterior360DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater whatever attachToParent says; parent only supplies
        // layout params here, because inflating with true would return the parent rather than the
        // layout root that bind needs.
        View root = inflater.inflate(R.layout.edit_interior360_dialog, parent, false);
        // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditInterior360DialogBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first missing view, so if both btnAddMore
            // and btnCancel are absent only btnAddMore is reported. ViewBindings.findChildViewById
            // searches below rootView, not rootView itself, and returns null when rootView is not
            // a ViewGroup.
            id = R.id.btnAddMore;
            AppCompatButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMore == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivPreviewIcon;
            ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIcon == null) {
                break missingId;
            }

            id = R.id.llIndicator;
            LinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
            if (llIndicator == null) {
                break missingId;
            }

            id = R.id.rvFrames;
            RecyclerView rvFrames = ViewBindings.findChildViewById(rootView, id);
            if (rvFrames == null) {
                break missingId;
            }

            id = R.id.tvMainHeading;
            TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvMainHeading == null) {
                break missingId;
            }

            id = R.id.tvOverlayName;
            TextView tvOverlayName = ViewBindings.findChildViewById(rootView, id);
            if (tvOverlayName == null) {
                break missingId;
            }

            id = R.id.tvReshoot;
            TextView tvReshoot = ViewBindings.findChildViewById(rootView, id);
            if (tvReshoot == null) {
                break missingId;
            }

            id = R.id.tvSubHeading;
            TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeading == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
            // the layout root is anything other than a ConstraintLayout.
            return new EditInterior360DialogBinding((ConstraintLayout) rootView, btnAddMore,
                    btnCancel, ivDelete, ivPreviewIcon, llIndicator, rvFrames, tvMainHeading,
                    tvOverlayName, tvReshoot, tvSubHeading);
        }
        // Turns the numeric ID into its package:type/entry resource name so the exception names
        // the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
