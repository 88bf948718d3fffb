/*
 * Binds the fragment_video_configuration layout, whose only exposed child is a continue button, to
 * a typed field beside its ConstraintLayout root. Both inflate overloads end in bind, which looks
 * up the button and throws with its resource name if it is absent.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentVideoConfigurationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnContinue;

    private FragmentVideoConfigurationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnContinue) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVideoConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoConfigurationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets the layout root; with attachToParent true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_video_configuration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoConfigurationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The button is searched below rootView only; a null result breaks out to the
            // exception path.
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
            return new FragmentVideoConfigurationBinding((ConstraintLayout) rootView, btnContinue);
        }
        // With only one lookup, this always names btnContinue when it is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
