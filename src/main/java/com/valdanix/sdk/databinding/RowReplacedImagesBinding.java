/*
 * Wraps the row_replaced_images layout in a ViewBinding that keeps its ConstraintLayout root and
 * five child views in final fields. Callers either inflate the layout through one of the inflate
 * overloads, which hand the new root to bind, or pass a root they already inflated straight to
 * bind. bind looks up each child by id and builds an instance only when all five are found;
 * otherwise it throws, so a live binding never holds a null view.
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

import com.valdanix.sdk.R;

public final class RowReplacedImagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAfterReplaced;

    @NonNull
    public final ImageView imgBeforeReplaced;

    @NonNull
    public final ImageView ivRejected;

    @NonNull
    public final LinearLayout llBeforeAfterReplaced;

    @NonNull
    public final TextView tvTagName;

    /**
     * Private, so bind is the only way in, which guarantees every argument was already checked for
     * null.
     */
    private RowReplacedImagesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAfterReplaced, @NonNull ImageView imgBeforeReplaced,
            @NonNull ImageView ivRejected, @NonNull LinearLayout llBeforeAfterReplaced,
            @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.imgAfterReplaced = imgAfterReplaced;
        this.imgBeforeReplaced = imgBeforeReplaced;
        this.ivRejected = ivRejected;
        this.llBeforeAfterReplaced = llBeforeAfterReplaced;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReplacedImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no parent-derived layout params and is not added
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReplacedImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root;
        // attaching is done by hand below, so attachToParent true needs a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.row_replaced_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReplacedImagesBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id naming the
        // first view that was not found; for example, if ivRejected is absent, the block exits
        // there and llBeforeAfterReplaced and tvTagName are never searched.
        missingId: {
            id = R.id.imgAfterReplaced;
            ImageView imgAfterReplaced = ViewBindings.findChildViewById(rootView, id);
            if (imgAfterReplaced == null) {
                break missingId;
            }

            id = R.id.imgBeforeReplaced;
            ImageView imgBeforeReplaced = ViewBindings.findChildViewById(rootView, id);
            if (imgBeforeReplaced == null) {
                break missingId;
            }

            id = R.id.ivRejected;
            ImageView ivRejected = ViewBindings.findChildViewById(rootView, id);
            if (ivRejected == null) {
                break missingId;
            }

            id = R.id.llBeforeAfterReplaced;
            LinearLayout llBeforeAfterReplaced = ViewBindings.findChildViewById(rootView, id);
            if (llBeforeAfterReplaced == null) {
                break missingId;
            }

            id = R.id.tvTagName;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException instead of the missing-view error.
            return new RowReplacedImagesBinding((ConstraintLayout) rootView, imgAfterReplaced,
                    imgBeforeReplaced, ivRejected, llBeforeAfterReplaced, tvTagName);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, so the message shows a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
