/*
 * Inflates or wraps the fragment_subcat_detection layout and exposes its root ConstraintLayout
 * plus seven required children, among them a CameraX PreviewView, a project GyroView and four
 * ImageViews. Both inflate overloads feed the inflated root to bind. bind resolves each child id
 * in alphabetical order of field name and only then calls the private constructor. The first id
 * that cannot be found stops the lookups and is reported in a NullPointerException; no partly
 * bound instance is ever returned.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;
import com.valdanix.sdk.shoot.ui.base.GyroView;

public final class FragmentSubcatDetectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cameraCaptureButton;

    /**
     * Typed as the project's GyroView; the generic lookup in bind assigns straight to this type,
     * so any other view class under this id throws ClassCastException.
     */
    @NonNull
    public final GyroView flLevelIndicator;

    @NonNull
    public final ImageView ivBackBtn;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivSubcat;

    /**
     * Held as a FrameLayout despite its prefix; the lookup must find a FrameLayout or the
     * assignment fails.
     */
    @NonNull
    public final FrameLayout llCapture;

    /**
     * CameraX preview surface; this class only keeps the reference and binds no camera to it.
     */
    @NonNull
    public final PreviewView viewFinder;

    /**
     * Private; bind passes in views it has already checked, so no field is ever null.
     */
    private FragmentSubcatDetectionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ImageView cameraCaptureButton, @NonNull GyroView flLevelIndicator,
                                           @NonNull ImageView ivBackBtn, @NonNull ImageView ivFlash,
                                           @NonNull ImageView ivSubcat, @NonNull FrameLayout llCapture,
                                           @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.cameraCaptureButton = cameraCaptureButton;
        this.flLevelIndicator = flLevelIndicator;
        this.ivBackBtn = ivBackBtn;
        this.ivFlash = ivFlash;
        this.ivSubcat = ivSubcat;
        this.llCapture = llCapture;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSubcatDetectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: the null parent gives the root no container layout params and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSubcatDetectionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so the root is added once at most, by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_subcat_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSubcatDetectionBinding bind(@NonNull View rootView) {
        // Reassigned ahead of each lookup so that, after a break, it holds the id that returned
        // null.
        int id;
        // The labeled block lets any failed lookup skip the return and go straight to the throw;
        // for example, if ivFlash is missing, ivSubcat, llCapture and viewFinder are not searched.
        missingId: {
            id = R.id.cameraCaptureButton;
            ImageView cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
            if (cameraCaptureButton == null) {
                break missingId;
            }

            id = R.id.flLevelIndicator;
            GyroView flLevelIndicator = ViewBindings.findChildViewById(rootView, id);
            if (flLevelIndicator == null) {
                break missingId;
            }

            id = R.id.ivBackBtn;
            ImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivBackBtn == null) {
                break missingId;
            }

            id = R.id.ivFlash;
            ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break missingId;
            }

            id = R.id.ivSubcat;
            ImageView ivSubcat = ViewBindings.findChildViewById(rootView, id);
            if (ivSubcat == null) {
                break missingId;
            }

            id = R.id.llCapture;
            FrameLayout llCapture = ViewBindings.findChildViewById(rootView, id);
            if (llCapture == null) {
                break missingId;
            }

            id = R.id.viewFinder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, which throws ClassCastException for any
            // other root type.
            return new FragmentSubcatDetectionBinding((ConstraintLayout) rootView, cameraCaptureButton,
                    flLevelIndicator, ivBackBtn, ivFlash, ivSubcat, llCapture, viewFinder);
        }
        // Resolves the failing id to its resource name, such as one ending in id/ivFlash in the
        // example above, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
