/*
 * Binds the row_replaced_images_interior layout, keeping its ConstraintLayout root plus an image,
 * a rejection image, a LinearLayout and a tag text view as final fields. inflate builds the view
 * tree and passes its root to bind, which searches the tree for the four children in a fixed
 * order. A binding is returned only when every child is present; the first absent one aborts the
 * search with an exception naming its id.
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

public final class RowReplacedImagesInteriorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivInterior;

    @NonNull
    public final ImageView ivRejected;

    @NonNull
    public final LinearLayout llBeforeAfterReplacedInterior;

    @NonNull
    public final TextView tvTagName;

    /**
     * Reached only from bind, after each view has been found.
     */
    private RowReplacedImagesInteriorBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivInterior, @NonNull ImageView ivRejected,
            @NonNull LinearLayout llBeforeAfterReplacedInterior, @NonNull TextView tvTagName) {
        this.rootView = rootView;
        this.ivInterior = ivInterior;
        this.ivRejected = ivRejected;
        this.llBeforeAfterReplacedInterior = llBeforeAfterReplacedInterior;
        this.tvTagName = tvTagName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowReplacedImagesInteriorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, no attach, so layout params from a parent are not applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowReplacedImagesInteriorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true the root is added with
        // addView right after, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.row_replaced_images_interior, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowReplacedImagesInteriorBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten just before each search so that, after a break, it still holds the id
        // that failed; with ivInterior present but llBeforeAfterReplacedInterior missing, id ends
        // as R.id.llBeforeAfterReplacedInterior and tvTagName is not searched.
        missingId: {
            id = R.id.ivInterior;
            ImageView ivInterior = ViewBindings.findChildViewById(rootView, id);
            if (ivInterior == null) {
                break missingId;
            }

            id = R.id.ivRejected;
            ImageView ivRejected = ViewBindings.findChildViewById(rootView, id);
            if (ivRejected == null) {
                break missingId;
            }

            id = R.id.llBeforeAfterReplacedInterior;
            LinearLayout llBeforeAfterReplacedInterior = ViewBindings.findChildViewById(rootView, id);
            if (llBeforeAfterReplacedInterior == null) {
                break missingId;
            }

            id = R.id.tvTagName;
            TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            // Succeeds only if the root passed in is a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new RowReplacedImagesInteriorBinding((ConstraintLayout) rootView, ivInterior,
                    ivRejected, llBeforeAfterReplacedInterior, tvTagName);
        }
        // Only runs after a break; the resource name of the failing id is appended to the message
        // of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
