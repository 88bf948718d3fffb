/*
 * Inflates or wraps the fragment_spin360 layout and exposes its root ConstraintLayout plus six
 * required children, including a WebView, a HorizontalScrollView and two LinearLayouts. The
 * inflate overloads pass the root to bind, which checks each id in alphabetical order of field
 * name and calls the private constructor only after all six are found. Any missing id ends in a
 * NullPointerException carrying that id's resource name, and no instance is returned.
 */
package com.valdanix.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdanix.sdk.R;

public final class FragmentSpin360Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnGoToHome;

    /**
     * Despite its prefix this view is looked up and stored as a LinearLayout; a different view
     * type under this id would fail the assignment in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout clWebView;

    /**
     * Found under R.id.ll_image_type_tabs_container; the field name is the camel-case form of that
     * id.
     */
    @NonNull
    public final LinearLayout llImageTypeTabsContainer;

    @NonNull
    public final HorizontalScrollView tabScrollView;

    @NonNull
    public final TextView tv360Title;

    /**
     * The WebView is only referenced here; no settings, client or URL are applied by this class.
     */
    @NonNull
    public final WebView webView;

    /**
     * Private, so every instance comes from bind with all six views already confirmed non-null.
     */
    private FragmentSpin360Binding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatButton btnGoToHome, @NonNull LinearLayout clWebView,
                                   @NonNull LinearLayout llImageTypeTabsContainer,
                                   @NonNull HorizontalScrollView tabScrollView, @NonNull TextView tv360Title,
                                   @NonNull WebView webView) {
        this.rootView = rootView;
        this.btnGoToHome = btnGoToHome;
        this.clWebView = clWebView;
        this.llImageTypeTabsContainer = llImageTypeTabsContainer;
        this.tabScrollView = tabScrollView;
        this.tv360Title = tv360Title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpin360Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is created standalone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpin360Binding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; addView below does it only when requested and
        // throws NullPointerException for a null parent.
        View root = inflater.inflate(R.layout.fragment_spin360, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpin360Binding bind(@NonNull View rootView) {
        // Set before each lookup, so when the block is left early it identifies the view that was
        // missing.
        int id;
        // Breaking out skips the return and reaches the throw; lookups stop at the first miss, so
        // if clWebView and webView are both absent, only clWebView is reported.
        missingId: {
            id = R.id.btnGoToHome;
            AppCompatButton btnGoToHome = ViewBindings.findChildViewById(rootView, id);
            if (btnGoToHome == null) {
                break missingId;
            }

            id = R.id.clWebView;
            LinearLayout clWebView = ViewBindings.findChildViewById(rootView, id);
            if (clWebView == null) {
                break missingId;
            }

            id = R.id.ll_image_type_tabs_container;
            LinearLayout llImageTypeTabsContainer = ViewBindings.findChildViewById(rootView, id);
            if (llImageTypeTabsContainer == null) {
                break missingId;
            }

            id = R.id.tabScrollView;
            HorizontalScrollView tabScrollView = ViewBindings.findChildViewById(rootView, id);
            if (tabScrollView == null) {
                break missingId;
            }

            id = R.id.tv360Title;
            TextView tv360Title = ViewBindings.findChildViewById(rootView, id);
            if (tv360Title == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Cast of the root; a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new FragmentSpin360Binding((ConstraintLayout) rootView, btnGoToHome, clWebView,
                    llImageTypeTabsContainer, tabScrollView, tv360Title, webView);
        }
        // Maps the failing numeric id to its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
