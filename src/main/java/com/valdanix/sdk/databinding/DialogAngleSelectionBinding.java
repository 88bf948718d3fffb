/*
 * Binds the dialog_angle_selection layout, whose root is a LinearLayout, to its number picker and
 * two text views. inflate creates the detached view hierarchy and delegates to bind. bind finds
 * the three children in order and throws with the name of the first absent id. Only a complete set
 * reaches the private constructor, so the public fields are never null.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class DialogAngleSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker npShoots;

    @NonNull
    public final TextView tvChooseShot;

    @NonNull
    public final TextView tvProceed;

    /**
     * Private; bind is its only caller and passes views it has already checked for null.
     */
    private DialogAngleSelectionBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npShoots,
            @NonNull TextView tvChooseShot, @NonNull TextView tvProceed) {
        this.rootView = rootView;
        this.npShoots = npShoots;
        this.tvChooseShot = tvChooseShot;
        this.tvProceed = tvProceed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAngleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no layout params until someone adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAngleSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the LinearLayout root itself. An optional addView
        // then attaches it, and the root is still what bind receives. attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.dialog_angle_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAngleSelectionBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.npShoots;
            NumberPicker npShoots = ViewBindings.findChildViewById(rootView, id);
            if (npShoots == null) {
                break missingId;
            }

            id = R.id.tvChooseShot;
            TextView tvChooseShot = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseShot == null) {
                break missingId;
            }

            id = R.id.tvProceed;
            TextView tvProceed = ViewBindings.findChildViewById(rootView, id);
            if (tvProceed == null) {
                break missingId;
            }

            // Runs only after npShoots, tvChooseShot and tvProceed are all found. The cast assumes
            // the layout's root element is a LinearLayout and throws ClassCastException otherwise.
            return new DialogAngleSelectionBinding((LinearLayout) rootView, npShoots, tvChooseShot, tvProceed);
        }
        // id holds whichever of the three ids failed first. For example, a missing tvChooseShot
        // yields a message ending id/tvChooseShot, and tvProceed is not searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
