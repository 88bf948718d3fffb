/*
 * Binds the fragment_angle_selection layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. Both inflate overloads route to bind, which checks the view for
 * null and casts it.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valdanix.sdk.R;

public final class FragmentAngleSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentAngleSelectionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAngleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAngleSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_angle_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAngleSelectionBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this check is the only guard; without it a null view
        // would pass the cast and be stored as the root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the passed view is not a ConstraintLayout.
        return new FragmentAngleSelectionBinding((ConstraintLayout) rootView);
    }
}
