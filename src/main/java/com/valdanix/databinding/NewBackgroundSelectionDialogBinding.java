/*
 * Binds the new_background_selection_dialog layout to typed references for its eight views. These
 * include a button, a close icon, a rounded preview image, two linear layouts, a recycler view, a
 * horizontal scroll view and a text view. The inflate overloads inflate the layout detached and
 * hand the root to bind. bind searches for each child in turn and either throws naming the first
 * absent id or calls the private constructor with all eight. Callers then use the public final
 * fields, and getRoot returns the ConstraintLayout to show.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class NewBackgroundSelectionDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btSelectBackground;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RoundedImageView ivPreview;

    @NonNull
    public final LinearLayout llBackgroundTabContainer;

    @NonNull
    public final LinearLayout llBgButtonSurface;

    @NonNull
    public final RecyclerView rvBackground;

    @NonNull
    public final HorizontalScrollView tabScrollView;

    @NonNull
    public final TextView tvBackgroundPreview;

    /**
     * Takes the root plus eight children in the same order bind finds them. Each is stored once,
     * and no setter exists to replace them.
     */
    private NewBackgroundSelectionDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btSelectBackground, @NonNull ImageView ivClose,
            @NonNull RoundedImageView ivPreview, @NonNull LinearLayout llBackgroundTabContainer,
            @NonNull LinearLayout llBgButtonSurface, @NonNull RecyclerView rvBackground,
            @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tvBackgroundPreview) {
        this.rootView = rootView;
        this.btSelectBackground = btSelectBackground;
        this.ivClose = ivClose;
        this.ivPreview = ivPreview;
        this.llBackgroundTabContainer = llBackgroundTabContainer;
        this.llBgButtonSurface = llBgButtonSurface;
        this.rvBackground = rvBackground;
        this.tabScrollView = tabScrollView;
        this.tvBackgroundPreview = tvBackgroundPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewBackgroundSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a binding whose root has no parent and therefore no layout params yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewBackgroundSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so its layout params can be generated for the root. With attach
        // false, the inflater returns the inflated root and not parent, and that root is what bind
        // expects. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.new_background_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewBackgroundSelectionDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Every child must be present. The labelled block lets any failed lookup jump straight to
        // the shared error path, and the return inside the block is reached only when all eight
        // checks passed.
        missingId: {
            id = R.id.btSelectBackground;
            AppCompatButton btSelectBackground = ViewBindings.findChildViewById(rootView, id);
            if (btSelectBackground == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            RoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.llBackgroundTabContainer;
            LinearLayout llBackgroundTabContainer = ViewBindings.findChildViewById(rootView, id);
            if (llBackgroundTabContainer == null) {
                break missingId;
            }

            id = R.id.llBgButtonSurface;
            LinearLayout llBgButtonSurface = ViewBindings.findChildViewById(rootView, id);
            if (llBgButtonSurface == null) {
                break missingId;
            }

            id = R.id.rvBackground;
            // The RecyclerView comes back as a plain reference; nothing here sets its adapter or
            // layout manager, so a caller must do both before it shows items.
            RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
            if (rvBackground == null) {
                break missingId;
            }

            id = R.id.tabScrollView;
            HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tabScrollView == null) {
                break missingId;
            }

            id = R.id.tvBackgroundPreview;
            TextView tvBackgroundPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvBackgroundPreview == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter order. Two parameters share
            // the LinearLayout type, so swapping llBackgroundTabContainer and llBgButtonSurface
            // would still compile but wire the wrong views.
            return new NewBackgroundSelectionDialogBinding((ConstraintLayout) rootView, btSelectBackground, ivClose,
                    ivPreview, llBackgroundTabContainer, llBgButtonSurface, rvBackground, tabScrollView,
                    tvBackgroundPreview);
        }
        // Example: if the layout lacks tabScrollView, the six lookups before it succeed, then id
        // holds R.id.tabScrollView. The message names that resource, and tvBackgroundPreview is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
