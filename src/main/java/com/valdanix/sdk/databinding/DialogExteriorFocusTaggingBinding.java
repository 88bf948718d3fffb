/*
 * Binds the dialog_exterior_focus_tagging layout, whose root is a FrameLayout, to two image views,
 * a title container, a recycler view and two text views. inflate produces the detached root and
 * delegates to bind. bind checks the six children in order and throws naming the first absent one.
 * When every child is present it creates the binding, and the fields hold those views for as long
 * as the object lives.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogExteriorFocusTaggingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivCancel;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RecyclerView rvExteriorFocusedImages;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Called only from bind with six verified children. The root's static type here is
     * FrameLayout, matching the cast bind performs.
     */
    private DialogExteriorFocusTaggingBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull ImageView ivCancel, @NonNull LinearLayout llTitle,
            @NonNull RecyclerView rvExteriorFocusedImages, @NonNull TextView tvDescription,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivCancel = ivCancel;
        this.llTitle = llTitle;
        this.rvExteriorFocusedImages = rvExteriorFocusedImages;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogExteriorFocusTaggingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the FrameLayout root gets no layout params yet and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogExteriorFocusTaggingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced off so the inflater returns the layout's FrameLayout root rather than
        // parent. addView then attaches it by hand and requires parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_exterior_focus_tagging, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogExteriorFocusTaggingBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Order is iv, ivCancel, llTitle, rvExteriorFocusedImages, tvDescription, tvTitle. If
        // several are absent, only the earliest in this order is named in the exception.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivCancel;
            ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivCancel == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rvExteriorFocusedImages;
            RecyclerView rvExteriorFocusedImages = ViewBindings.findChildViewById(rootView, id);
            if (rvExteriorFocusedImages == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the layout's root element is not a FrameLayout.
            return new DialogExteriorFocusTaggingBinding((FrameLayout) rootView, iv, ivCancel, llTitle,
                    rvExteriorFocusedImages, tvDescription, tvTitle);
        }
        // Example: if only tvDescription is missing, id is R.id.tvDescription when the block
        // breaks, so that name goes into the message and tvTitle is skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
