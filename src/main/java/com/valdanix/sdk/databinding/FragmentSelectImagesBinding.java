/*
 * Inflates or wraps the fragment_select_images layout and exposes its root ConstraintLayout plus
 * seven required children, among them a Toolbar, a RecyclerView and a FrameLayout. The inflate
 * overloads pass the inflated root to bind, which resolves each child by id in alphabetical order
 * of field name. It builds the object through the private constructor only when every lookup
 * succeeds; otherwise it throws with the resource name of the first id not found.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentSelectImagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnReshoot;

    @NonNull
    public final FrameLayout flReshoot;

    @NonNull
    public final ImageView ivBackShowImages;

    /**
     * The field name differs from its id: bind finds it with R.id.my_toolbar, so renaming the
     * layout id means changing that lookup, not this field.
     */
    @NonNull
    public final Toolbar myToolbar;

    /**
     * Held as a plain RecyclerView; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSkuImages;

    @NonNull
    public final TextView tvAfter;

    @NonNull
    public final TextView tvBefore;

    /**
     * Reached only from bind after all seven lookups returned non-null views, so every public
     * field is set exactly once and never null.
     */
    private FragmentSelectImagesBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull Button btnReshoot, @NonNull FrameLayout flReshoot,
                                        @NonNull ImageView ivBackShowImages, @NonNull Toolbar myToolbar,
                                        @NonNull RecyclerView rvSkuImages, @NonNull TextView tvAfter, @NonNull TextView tvBefore) {
        this.rootView = rootView;
        this.btnReshoot = btnReshoot;
        this.flReshoot = flReshoot;
        this.ivBackShowImages = ivBackShowImages;
        this.myToolbar = myToolbar;
        this.rvSkuImages = rvSkuImages;
        this.tvAfter = tvAfter;
        this.tvBefore = tvBefore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root is built standalone without layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the addView below does it only on request, and with a
        // null parent that call throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_select_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectImagesBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the throw below can name the view that
        // caused the exit.
        int id;
        // Any null lookup leaves this block early and skips the return; when several views are
        // missing, only the first in this order, for example btnReshoot before flReshoot, is
        // reported.
        missingId: {
            id = R.id.btnReshoot;
            Button btnReshoot = ViewBindings.findChildViewById(rootView, id);
            if (btnReshoot == null) {
                break missingId;
            }

            id = R.id.flReshoot;
            FrameLayout flReshoot = ViewBindings.findChildViewById(rootView, id);
            if (flReshoot == null) {
                break missingId;
            }

            id = R.id.ivBackShowImages;
            ImageView ivBackShowImages = ViewBindings.findChildViewById(rootView, id);
            if (ivBackShowImages == null) {
                break missingId;
            }

            id = R.id.my_toolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.rvSkuImages;
            RecyclerView rvSkuImages = ViewBindings.findChildViewById(rootView, id);
            if (rvSkuImages == null) {
                break missingId;
            }

            id = R.id.tvAfter;
            TextView tvAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvAfter == null) {
                break missingId;
            }

            id = R.id.tvBefore;
            TextView tvBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvBefore == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed in is not a ConstraintLayout.
            return new FragmentSelectImagesBinding((ConstraintLayout) rootView, btnReshoot, flReshoot,
                    ivBackShowImages, myToolbar, rvSkuImages, tvAfter, tvBefore);
        }
        // Resolves the failing id to its resource name, so the message names the view rather than
        // showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
