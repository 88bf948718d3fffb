/*
 * Inflates or wraps the fragment_uploading layout and exposes its root ConstraintLayout plus
 * thirteen required children. These include a ProgressBar, a RecyclerView, a CardView, a
 * LottieAnimationView, several ImageViews and TextViews, and two layout containers. Control runs
 * from either inflate overload into bind. bind looks every child up by id in alphabetical order of
 * field name and passes all of them to the private constructor only when none is missing. The
 * first id that cannot be found ends bind with a NullPointerException naming it, so an instance
 * always carries all thirteen views.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdanix.sdk.R;

public final class FragmentUploadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnHome;

    @NonNull
    public final CardView cvProgress;

    @NonNull
    public final ImageView ivBackGif;

    @NonNull
    public final ImageView ivTick;

    @NonNull
    public final ImageView ivUpload;

    /**
     * A LottieAnimationView; this class does not set or play any animation on it.
     */
    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final RecyclerView rvImages;

    /**
     * The field is named after its id R.id.tooBar as spelled, and holds a FrameLayout.
     */
    @NonNull
    public final FrameLayout tooBar;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUploading;

    @NonNull
    public final TextView tvUploadingCount;

    /**
     * A plain ProgressBar; its range and value are left untouched by this class.
     */
    @NonNull
    public final ProgressBar uploadProgress;

    /**
     * Private, and reached only from bind after all thirteen lookups returned non-null views, so
     * each public field is set exactly once.
     */
    private FragmentUploadingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHome,
                                     @NonNull CardView cvProgress, @NonNull ImageView ivBackGif, @NonNull ImageView ivTick,
                                     @NonNull ImageView ivUpload, @NonNull LottieAnimationView lav, @NonNull LinearLayout llTime,
                                     @NonNull RecyclerView rvImages, @NonNull FrameLayout tooBar, @NonNull TextView tvTime,
                                     @NonNull TextView tvUploading, @NonNull TextView tvUploadingCount,
                                     @NonNull ProgressBar uploadProgress) {
        this.rootView = rootView;
        this.btnHome = btnHome;
        this.cvProgress = cvProgress;
        this.ivBackGif = ivBackGif;
        this.ivTick = ivTick;
        this.ivUpload = ivUpload;
        this.lav = lav;
        this.llTime = llTime;
        this.rvImages = rvImages;
        this.tooBar = tooBar;
        this.tvTime = tvTime;
        this.tvUploading = tvUploading;
        this.tvUploadingCount = tvUploadingCount;
        this.uploadProgress = uploadProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is built standalone, with no container layout params and no
        // attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadingBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root itself; addView below does so only on request and
        // throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_uploading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploadingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after an early exit it identifies exactly
        // which view was absent.
        int id;
        // The first null result breaks out of this block, skipping the return and reaching the
        // throw below.
        missingId: {
            // Order matters for error reporting: lookups run alphabetically, so if both tooBar and
            // tvTime are missing, only tooBar is named.
            id = R.id.btnHome;
            Button btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }

            id = R.id.cvProgress;
            CardView cvProgress = ViewBindings.findChildViewById(rootView, id);
            if (cvProgress == null) {
                break missingId;
            }

            id = R.id.ivBackGif;
            ImageView ivBackGif = ViewBindings.findChildViewById(rootView, id);
            if (ivBackGif == null) {
                break missingId;
            }

            id = R.id.ivTick;
            ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
            if (ivTick == null) {
                break missingId;
            }

            id = R.id.ivUpload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.lav;
            LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
            if (lav == null) {
                break missingId;
            }

            id = R.id.llTime;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            // Looked up under the id R.id.tooBar; a view with a different spelling of this id
            // would not be found and would end bind here.
            id = R.id.tooBar;
            FrameLayout tooBar = ViewBindings.findChildViewById(rootView, id);
            if (tooBar == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvUploading;
            TextView tvUploading = ViewBindings.findChildViewById(rootView, id);
            if (tvUploading == null) {
                break missingId;
            }

            id = R.id.tvUploadingCount;
            TextView tvUploadingCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadingCount == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all thirteen ids resolved.
            id = R.id.uploadProgress;
            ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
            if (uploadProgress == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException when the root is not a
            // ConstraintLayout, even after every child was found.
            return new FragmentUploadingBinding((ConstraintLayout) rootView, btnHome, cvProgress,
                    ivBackGif, ivTick, ivUpload, lav, llTime, rvImages, tooBar, tvTime, tvUploading,
                    tvUploadingCount, uploadProgress);
        }
        // Resolves the numeric id to its full resource name, of the form package:id/entry, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
