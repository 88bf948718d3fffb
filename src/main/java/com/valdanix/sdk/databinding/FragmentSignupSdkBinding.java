/*
 * Inflates or wraps the fragment_signup_sdk layout and exposes its root ConstraintLayout with
 * three required children: a LinearLayout, a LottieAnimationView and a TextView. Both inflate
 * overloads end in bind, which looks the three ids up in order and builds the object only when all
 * three exist. Otherwise it throws NullPointerException naming the first id not found.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

public final class FragmentSignupSdkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llLoader;

    /**
     * A LottieAnimationView rather than a ProgressBar; this class neither loads nor starts any
     * animation on it.
     */
    @NonNull
    public final LottieAnimationView pbSettingUp;

    @NonNull
    public final TextView tvSettingUp;

    /**
     * Private; bind calls it only after each of the three lookups returned a non-null view.
     */
    private FragmentSignupSdkBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LinearLayout llLoader, @NonNull LottieAnimationView pbSettingUp,
                                     @NonNull TextView tvSettingUp) {
        this.rootView = rootView;
        this.llLoader = llLoader;
        this.pbSettingUp = pbSettingUp;
        this.tvSettingUp = tvSettingUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignupSdkBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: there is no parent to take layout params from and none to attach
        // to.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignupSdkBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, or the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_signup_sdk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignupSdkBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so after a break it names the missing
        // view.
        int id;
        // The first null lookup jumps past the return to the throw; for example, if llLoader is
        // absent, pbSettingUp and tvSettingUp are never searched.
        missingId: {
            id = R.id.llLoader;
            LinearLayout llLoader = ViewBindings.findChildViewById(rootView, id);
            if (llLoader == null) {
                break missingId;
            }

            id = R.id.pbSettingUp;
            LottieAnimationView pbSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (pbSettingUp == null) {
                break missingId;
            }

            id = R.id.tvSettingUp;
            TextView tvSettingUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingUp == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
            return new FragmentSignupSdkBinding((ConstraintLayout) rootView, llLoader, pbSettingUp,
                    tvSettingUp);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
