/*
 * Binds the fragment_add_misc_name_dialog layout to typed fields: a FrameLayout root holding
 * confirm and reshoot buttons, a rounded image, a preview icon, a progress bar and two headings.
 * Both inflate overloads end in bind, which looks up seven views in declaration order and throws
 * on the first one that is absent. Callers therefore get either every field set or no instance at
 * all.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.sdk.R;

public final class FragmentAddMiscNameDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatButton btnReshoot;

    @NonNull
    public final RoundedImageView ivClickedImage;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvMainHeading;

    @NonNull
    public final TextView tvSubHeading;

    /**
     * Private, so an instance exists only after bind has found all seven views.
     */
    private FragmentAddMiscNameDialogBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull AppCompatButton btnReshoot,
            @NonNull RoundedImageView ivClickedImage, @NonNull ImageView ivPreviewIcon,
            @NonNull ProgressBar progressBar, @NonNull TextView tvMainHeading,
            @NonNull TextView tvSubHeading) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnReshoot = btnReshoot;
        this.ivClickedImage = ivClickedImage;
        this.ivPreviewIcon = ivPreviewIcon;
        this.progressBar = progressBar;
        this.tvMainHeading = tvMainHeading;
        this.tvSubHeading = tvSubHeading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddMiscNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root carries no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddMiscNameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching is requested, so that the returned view is the
        // layout root that bind expects; addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_add_misc_name_dialog, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddMiscNameDialogBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; after a break it identifies the missing view for the error
        // message.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btnReshoot;
            AppCompatButton btnReshoot = ViewBindings.findChildViewById(rootView, id);
            if (btnReshoot == null) {
                break missingId;
            }

            // The found view is cast to RoundedImageView on assignment, so a plain ImageView under
            // this ID would throw ClassCastException here instead of breaking to the missing-ID
            // path.
            id = R.id.ivClickedImage;
            RoundedImageView ivClickedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivClickedImage == null) {
                break missingId;
            }

            id = R.id.ivPreviewIcon;
            ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIcon == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvMainHeading;
            TextView tvMainHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvMainHeading == null) {
                break missingId;
            }

            id = R.id.tvSubHeading;
            TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeading == null) {
                break missingId;
            }

            // Even with every child found, a root that is not a FrameLayout fails at this cast
            // with ClassCastException.
            return new FragmentAddMiscNameDialogBinding((FrameLayout) rootView, btnConfirm,
                    btnReshoot, ivClickedImage, ivPreviewIcon, progressBar, tvMainHeading,
                    tvSubHeading);
        }
        // Built from the first ID whose lookup returned null; later IDs are never checked, so only
        // one missing view is reported per call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
