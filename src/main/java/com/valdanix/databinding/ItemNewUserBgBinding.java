/*
 * Holds the inflated item_new_user_bg layout together with its rounded image view and its text
 * view, so callers reach both without looking them up. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent when asked, and pass the result to bind. bind is the
 * only path to the private constructor: it finds each child by id and throws as soon as one is
 * absent. A returned instance therefore has every field non-null.
 */
package com.valdanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valdanix.R;

public final class ItemNewUserBgBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivImage;

    @NonNull
    public final TextView tvBgId;

    /**
     * Private, so an instance exists only after bind has found every child view.
     */
    private ItemNewUserBgBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivImage,
            @NonNull TextView tvBgId) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvBgId = tvBgId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewUserBgBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes are not applied until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewUserBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach false lets the parent shape the layout params while the call
        // still returns the layout's own root. Attaching here would return parent instead, and
        // bind would then cast the wrong view. If attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.item_new_user_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewUserBgBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivImage;
            RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvBgId;
            TextView tvBgId = ViewBindings.findChildViewById(rootView, id);
            if (tvBgId == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a ConstraintLayout, and it runs only after
            // both lookups succeed. A missing child is therefore reported before a wrong root type
            // would raise ClassCastException.
            return new ItemNewUserBgBinding((ConstraintLayout) rootView, ivImage, tvBgId);
        }
        // Example: if ivImage is found but tvBgId is not, id still holds R.id.tvBgId at the break,
        // so the message ends with that resource's package:type/entry name, ending id/tvBgId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
