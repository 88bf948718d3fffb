/*
 * Binds the edit360_image_name_dialog layout to its cancel and continue buttons, a frame
 * container, a text input field, a linear layout and a title. Inflation detaches the view
 * hierarchy, optionally adds it to a parent, and then runs bind. bind searches for the six
 * children in a fixed sequence and throws with the first absent id. A full set goes to the private
 * constructor, so the returned binding never holds a null view.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.valdanix.sdk.R;

public final class Edit360ImageNameDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btCancel;

    @NonNull
    public final AppCompatButton btContinue;

    @NonNull
    public final FrameLayout clAddName;

    @NonNull
    public final TextInputEditText etNote;

    @NonNull
    public final LinearLayout llBoundary;

    @NonNull
    public final TextView tvTitle;

    /**
     * Accepts only views bind has already found. The two AppCompatButton parameters depend on
     * argument order to reach the right fields.
     */
    private Edit360ImageNameDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btCancel,
            @NonNull AppCompatButton btContinue, @NonNull FrameLayout clAddName,
            @NonNull TextInputEditText etNote, @NonNull LinearLayout llBoundary,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.btContinue = btContinue;
        this.clAddName = clAddName;
        this.etNote = etNote;
        this.llBoundary = llBoundary;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Edit360ImageNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are generated for the root during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Edit360ImageNameDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the ConstraintLayout root because attach is false; manual addView afterwards
        // keeps bind working on that root. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.edit360_image_name_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Edit360ImageNameDialogBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Each step overwrites id before its lookup, so at the break id always names the view that
        // was just searched for and not found.
        missingId: {
            id = R.id.btCancel;
            AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
            if (btCancel == null) {
                break missingId;
            }

            id = R.id.btContinue;
            AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
            if (btContinue == null) {
                break missingId;
            }

            id = R.id.clAddName;
            FrameLayout clAddName = ViewBindings.findChildViewById(rootView, id);
            if (clAddName == null) {
                break missingId;
            }

            // Typed as TextInputEditText. A plain EditText or other view under this id would throw
            // ClassCastException on assignment rather than reach the null check.
            id = R.id.etNote;
            TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.llBoundary;
            LinearLayout llBoundary = ViewBindings.findChildViewById(rootView, id);
            if (llBoundary == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only once all six children were found. The cast requires the layout's root
            // element to be a ConstraintLayout.
            return new Edit360ImageNameDialogBinding((ConstraintLayout) rootView, btCancel, btContinue, clAddName,
                    etNote, llBoundary, tvTitle);
        }
        // Example: if btContinue is missing, the block breaks right after btCancel succeeds, so
        // the message names btContinue's resource and the four later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
