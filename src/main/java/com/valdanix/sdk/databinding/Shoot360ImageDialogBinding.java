/*
 * Binds the shoot360_image_dialog layout, keeping its ConstraintLayout root and eleven children:
 * two AppCompatButtons, a preview ImageView, two LinearLayouts and six TextViews. inflate creates
 * the tree from the layout and hands its root to bind; bind can also be called on a tree inflated
 * elsewhere. bind looks up the children in a fixed order, stops at the first one that is missing
 * and throws with its resource name; only when all eleven are found does it call the private
 * constructor. Every field is final and non-null once an instance exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class Shoot360ImageDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btCancel;

    @NonNull
    public final AppCompatButton btSave;

    @NonNull
    public final ImageView ivPreviewIcon;

    @NonNull
    public final LinearLayout llShoot;

    @NonNull
    public final LinearLayout llUpload;

    @NonNull
    public final TextView tvCaptureSubtitle;

    @NonNull
    public final TextView tvCaptureTitle;

    @NonNull
    public final TextView tvMainHeading;

    @NonNull
    public final TextView tvSubHeading;

    @NonNull
    public final TextView tvUploadSubTitle;

    @NonNull
    public final TextView tvUploadTitle;

    /**
     * Only bind calls this, so each argument is a view that was actually found in the tree.
     */
    private Shoot360ImageDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btCancel, @NonNull AppCompatButton btSave,
            @NonNull ImageView ivPreviewIcon, @NonNull LinearLayout llShoot,
            @NonNull LinearLayout llUpload, @NonNull TextView tvCaptureSubtitle,
            @NonNull TextView tvCaptureTitle, @NonNull TextView tvMainHeading,
            @NonNull TextView tvSubHeading, @NonNull TextView tvUploadSubTitle,
            @NonNull TextView tvUploadTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btSave = btSave;
        this.ivPreviewIcon = ivPreviewIcon;
        this.llShoot = llShoot;
        this.llUpload = llUpload;
        this.tvCaptureSubtitle = tvCaptureSubtitle;
        this.tvCaptureTitle = tvCaptureTitle;
        this.tvMainHeading = tvMainHeading;
        this.tvSubHeading = tvSubHeading;
        this.tvUploadSubTitle = tvUploadSubTitle;
        this.tvUploadTitle = tvUploadTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Shoot360ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps whatever layout params the inflater assigns
        // without a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Shoot360ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose and attaching follows as a separate step;
        // attachToParent true therefore requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.shoot360_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Shoot360ImageDialogBinding bind(@NonNull View rootView) {
        int id;
        // Searches run in field order; before each one id is set, so a break carries the failing
        // id out of the block. For example, with llUpload missing, the exit happens after five
        // lookups and the six text views are never searched.
        missingId: {
            id = R.id.btCancel;
            // The type of each variable sets the inferred return type, so a view with this id but
            // another class throws ClassCastException here.
            AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btSave;
            AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.ivPreviewIcon;
            ImageView ivPreviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewIcon == null) {
                break missingId;
            }

            id = R.id.llShoot;
            LinearLayout llShoot = ViewBindings.findChildViewById(rootView, id);
            if (llShoot == null) {
                break missingId;
            }

            id = R.id.llUpload;
            LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
            if (llUpload == null) {
                break missingId;
            }

            // The six TextView lookups that follow work the same way; any null among them ends the
            // search at that view.
            id = R.id.tvCaptureSubtitle;
            TextView tvCaptureSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptureSubtitle == null) {
                break missingId;
            }

            id = R.id.tvCaptureTitle;
            TextView tvCaptureTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCaptureTitle == null) {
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

            id = R.id.tvUploadSubTitle;
            TextView tvUploadSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadSubTitle == null) {
                break missingId;
            }

            id = R.id.tvUploadTitle;
            TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadTitle == null) {
                break missingId;
            }

            // All eleven views are present by now; the cast requires the bound root to be a
            // ConstraintLayout.
            return new Shoot360ImageDialogBinding((ConstraintLayout) rootView, btCancel, btSave,
                    ivPreviewIcon, llShoot, llUpload, tvCaptureSubtitle, tvCaptureTitle,
                    tvMainHeading, tvSubHeading, tvUploadSubTitle, tvUploadTitle);
        }
        // Only a break reaches this line; getResourceName turns the id into its readable resource
        // name, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, not a custom exception, so callers
        // catching failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
