/*
 * Inflates or wraps the fragment_scan_ricoh_camera layout and exposes its root ConstraintLayout
 * plus eight required child views as typed final fields. Either inflate overload hands the
 * inflated root to bind. bind looks up every child id in a fixed order and calls the private
 * constructor only after all eight are found, so no instance ever holds a null view. A missing id,
 * or a root that is not a ConstraintLayout, makes bind throw instead of returning a partly filled
 * object.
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
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentScanRicohCameraBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and returned by getRoot as a ConstraintLayout, which bind
     * guarantees through its cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btEnterManually;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivScanHint;

    @NonNull
    public final LinearLayout llPreview;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvTitle;

    /**
     * CameraX preview surface; nothing here attaches a camera or sets a scale type, the binding
     * only holds the reference.
     */
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Private, so bind is the only way in and every field is checked non-null before it is stored.
     */
    private FragmentScanRicohCameraBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatButton btEnterManually, @NonNull ConstraintLayout clToolbar,
                                           @NonNull ImageView ivBack, @NonNull ImageView ivScanHint, @NonNull LinearLayout llPreview,
                                           @NonNull TextView tvScan, @NonNull TextView tvTitle, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.btEnterManually = btEnterManually;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.ivScanHint = ivScanHint;
        this.llPreview = llPreview;
        this.tvScan = tvScan;
        this.tvTitle = tvTitle;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanRicohCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is inflated standalone: no container supplies layout params
        // for it and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanRicohCameraBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the root is added at most once, by addView
        // below; attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_scan_ricoh_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated root, not the parent, so lookups search only this layout's
        // tree even after attaching.
        return bind(root);
    }

    @NonNull
    public static FragmentScanRicohCameraBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after an early break, it still holds the id of
        // the view that was not found.
        int id;
        // Labeled block: the first failed lookup breaks out, skipping the return and reaching the
        // throw, so only one missing id is ever reported; lookups run in alphabetical order of
        // field name, which decides which one that is.
        missingId: {
            id = R.id.btEnterManually;
            AppCompatButton btEnterManually = ViewBindings.findChildViewById(rootView, id);
            if (btEnterManually == null) {
                break missingId;
            }

            id = R.id.clToolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivScanHint;
            ImageView ivScanHint = ViewBindings.findChildViewById(rootView, id);
            if (ivScanHint == null) {
                break missingId;
            }

            id = R.id.llPreview;
            LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
            if (llPreview == null) {
                break missingId;
            }

            id = R.id.tvScan;
            TextView tvScan = ViewBindings.findChildViewById(rootView, id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even
            // after every child was found.
            return new FragmentScanRicohCameraBinding((ConstraintLayout) rootView, btEnterManually,
                    clToolbar, ivBack, ivScanHint, llPreview, tvScan, tvTitle, viewFinder);
        }
        // Converts the numeric id into its full resource name; for example, if only clToolbar is
        // absent, id equals R.id.clToolbar and the message ends with a name of the form
        // package:id/clToolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
