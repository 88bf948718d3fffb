/*
 * Binds the item_select_360_type layout to typed references for its seven named views: two
 * containers, a guideline, an image and three text views. Inflation always goes through bind,
 * which checks the children in a fixed order and fails on the first absent one. Only when all
 * seven are found does it build the object through the private constructor. The root is exposed
 * through getRoot, and the children through final public fields that never change after
 * construction.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.R;

public final class ItemSelect360TypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clType;

    @NonNull
    public final CardView cvType;

    @NonNull
    public final Guideline guidelineContent;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemSelect360TypeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clType,
            @NonNull CardView cvType, @NonNull Guideline guidelineContent, @NonNull ImageView ivThumbnail,
            @NonNull TextView tvCreate, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clType = clType;
        this.cvType = cvType;
        this.guidelineContent = guidelineContent;
        this.ivThumbnail = ivThumbnail;
        this.tvCreate = tvCreate;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelect360TypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the root keeps no layout params
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelect360TypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root itself. Attaching is
        // done by hand afterwards, which keeps bind working on the root rather than on parent.
        // Asking for attach with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_select_360_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelect360TypeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Lookups run in declaration order, clType first and tvTitle last. For example, if both
        // cvType and tvTitle are absent, the break happens at cvType and only that id is reported.
        // tvTitle is never searched for.
        missingId: {
            id = R.id.clType;
            ConstraintLayout clType = ViewBindings.findChildViewById(rootView, id);
            if (clType == null) {
                break missingId;
            }

            id = R.id.cvType;
            CardView cvType = ViewBindings.findChildViewById(rootView, id);
            if (cvType == null) {
                break missingId;
            }

            // A Guideline is looked up like any other child. The declared type of the local
            // variable decides the generic type returned by findChildViewById, so a view of
            // another class under this id would fail with ClassCastException here rather than at
            // the null check.
            id = R.id.guidelineContent;
            Guideline guidelineContent = ViewBindings.findChildViewById(rootView, id);
            if (guidelineContent == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.tvCreate;
            TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvCreate == null) {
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

            // Reached only when all seven lookups returned a view. The cast then requires the
            // layout's root element to be a ConstraintLayout.
            return new ItemSelect360TypeBinding((ConstraintLayout) rootView, clType, cvType, guidelineContent,
                    ivThumbnail, tvCreate, tvSubTitle, tvTitle);
        }
        // Runs only after a break, with id naming the first absent child. The resource name goes
        // into the exception message instead of the bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
