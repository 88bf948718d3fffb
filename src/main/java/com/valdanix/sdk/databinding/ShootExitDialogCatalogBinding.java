/*
 * Binds the shoot_exit_dialog_catalog layout, whose root is a LinearLayout and whose three
 * children, btnNo, btnYes and tvMessage, are all TextViews. inflate creates the tree and hands it
 * to bind, which finds the three children by id and builds the binding only if every one is
 * present, throwing with the name of the first missing id otherwise.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class ShootExitDialogCatalogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNo;

    @NonNull
    public final TextView btnYes;

    @NonNull
    public final TextView tvMessage;

    /**
     * Called only from bind, after all three views are confirmed non-null.
     */
    private ShootExitDialogCatalogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNo,
            @NonNull TextView btnYes, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShootExitDialogCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShootExitDialogCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is a separate addView call, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.shoot_exit_dialog_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShootExitDialogCatalogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first null: if btnYes is absent, id stays R.id.btnYes and tvMessage
        // is never looked up.
        missingId: {
            id = R.id.btnNo;
            TextView btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TextView btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root here must be a LinearLayout, unlike the ConstraintLayout roots of the other
            // bindings; any other type throws ClassCastException.
            return new ShootExitDialogCatalogBinding((LinearLayout) rootView, btnNo, btnYes,
                    tvMessage);
        }
        // Reached only through a break, so id is the failing lookup and its resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
