/*
 * Binds the fragment_select_bg_prior_shoot layout to typed fields: a LinearLayout root holding a
 * toolbar, two RecyclerViews, a shimmer container, two image views, two buttons, a nested
 * LinearLayout and two text views. The inflate overloads inflate the layout and then call bind.
 * bind looks up eleven children in declaration order, stops at the first missing one and throws
 * with its resource name, and otherwise builds the binding. Field names are the layout IDs in
 * camel case, so the my_toolbar ID surfaces as myToolbar.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valdanix.sdk.R;

public final class FragmentSelectBgPriorShootBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnUpload;

    /**
     * Typed as LinearLayout: bind casts whatever is found under this ID to LinearLayout, so a
     * different container type there fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout flNumberPlate;

    @NonNull
    public final ImageView imageViewGif;

    @NonNull
    public final ImageView ivBackGif;

    /**
     * The appcompat Toolbar, not android.widget.Toolbar; the view under my_toolbar must be the
     * appcompat class or the cast in bind fails.
     */
    @NonNull
    public final Toolbar myToolbar;

    @NonNull
    public final RecyclerView rvBackgroundsCars;

    @NonNull
    public final RecyclerView rvNumberplate;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Held as a Button, not a TextView; bind casts the view under this ID to Button.
     */
    @NonNull
    public final Button tvGenerateGif;

    @NonNull
    public final TextView tvMarketPlace;

    @NonNull
    public final TextView tvSample;

    /**
     * Private, so bind is the only path that creates an instance, and only after all eleven
     * lookups succeed.
     */
    private FragmentSelectBgPriorShootBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnUpload, @NonNull LinearLayout flNumberPlate,
            @NonNull ImageView imageViewGif, @NonNull ImageView ivBackGif,
            @NonNull Toolbar myToolbar, @NonNull RecyclerView rvBackgroundsCars,
            @NonNull RecyclerView rvNumberplate, @NonNull ShimmerFrameLayout shimmer,
            @NonNull Button tvGenerateGif, @NonNull TextView tvMarketPlace,
            @NonNull TextView tvSample) {
        this.rootView = rootView;
        this.btnUpload = btnUpload;
        this.flNumberPlate = flNumberPlate;
        this.imageViewGif = imageViewGif;
        this.ivBackGif = ivBackGif;
        this.myToolbar = myToolbar;
        this.rvBackgroundsCars = rvBackgroundsCars;
        this.rvNumberplate = rvNumberplate;
        this.shimmer = shimmer;
        this.tvGenerateGif = tvGenerateGif;
        this.tvMarketPlace = tvMarketPlace;
        this.tvSample = tvSample;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectBgPriorShootBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectBgPriorShootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never delegated to the inflater, because that would return the parent
        // instead of the LinearLayout root that bind casts.
        View root = inflater.inflate(R.layout.fragment_select_bg_prior_shoot, parent, false);
        // A null parent together with attachToParent true makes addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectBgPriorShootBinding bind(@NonNull View rootView) {
        // Retains the last attempted ID so that, after a break, the exception can name the view
        // that was not found.
        int id;
        missingId: {
            // Each lookup searches the descendants of rootView, not rootView itself; the first
            // null result breaks out, leaving the remaining views unchecked.
            id = R.id.btnUpload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.flNumberPlate;
            LinearLayout flNumberPlate = ViewBindings.findChildViewById(rootView, id);
            if (flNumberPlate == null) {
                break missingId;
            }

            id = R.id.imageViewGif;
            ImageView imageViewGif = ViewBindings.findChildViewById(rootView, id);
            if (imageViewGif == null) {
                break missingId;
            }

            id = R.id.ivBackGif;
            ImageView ivBackGif = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGif == null) {
                break missingId;
            }

            // The only ID here whose name differs from its field name; renaming my_toolbar in the
            // layout requires changing this line.
            id = R.id.my_toolbar;
            Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
            if (myToolbar == null) {
                break missingId;
            }

            id = R.id.rvBackgroundsCars;
            RecyclerView rvBackgroundsCars = ViewBindings.findChildViewById(rootView, id);
            if (rvBackgroundsCars == null) {
                break missingId;
            }

            id = R.id.rvNumberplate;
            RecyclerView rvNumberplate = ViewBindings.findChildViewById(rootView, id);
            if (rvNumberplate == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.tvGenerateGif;
            Button tvGenerateGif = ViewBindings.findChildViewById(rootView, id);
            if (tvGenerateGif == null) {
                break missingId;
            }

            id = R.id.tvMarketPlace;
            TextView tvMarketPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvMarketPlace == null) {
                break missingId;
            }

            id = R.id.tvSample;
            TextView tvSample = ViewBindings.findChildViewById(rootView, id);
            if (tvSample == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root; any other root type throws
            // ClassCastException after all children have been found.
            return new FragmentSelectBgPriorShootBinding((LinearLayout) rootView, btnUpload,
                    flNumberPlate, imageViewGif, ivBackGif, myToolbar, rvBackgroundsCars,
                    rvNumberplate, shimmer, tvGenerateGif, tvMarketPlace, tvSample);
        }
        // Converts the failing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
