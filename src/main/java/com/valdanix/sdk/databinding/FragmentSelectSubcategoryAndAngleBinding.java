/*
 * Binds the fragment_select_subcategory_and_angle layout to typed fields: a ConstraintLayout root
 * holding a nested ConstraintLayout, an arrow image, a RecyclerView, a shimmer container and a
 * description text. The inflate overloads inflate the layout and pass it to bind. bind resolves
 * the five children in order and throws on the first missing one, so a returned binding has all
 * fields set.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.sdk.R;

public final class FragmentSelectSubcategoryAndAngleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Distinct from rootView: findChildViewById only searches below the root, so clRoot is always
     * a descendant, never the root itself.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final TextView tvDescription;

    private FragmentSelectSubcategoryAndAngleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ImageView ivArrow, @NonNull RecyclerView rv,
            @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvDescription) {
        // Stores the outer root separately from clRoot; getRoot returns this one.
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivArrow = ivArrow;
        this.rv = rv;
        this.shimmer = shimmer;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectSubcategoryAndAngleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectSubcategoryAndAngleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below so that bind receives the layout root, not the
        // parent.
        View root = inflater.inflate(R.layout.fragment_select_subcategory_and_angle, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectSubcategoryAndAngleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups stop at the first null, so with clRoot missing, the exception names clRoot
            // even if other views are also absent.
            id = R.id.clRoot;
            ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentSelectSubcategoryAndAngleBinding((ConstraintLayout) rootView, clRoot,
                    ivArrow, rv, shimmer, tvDescription);
        }
        // id still holds the failing lookup's ID here, giving the message the name of the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
