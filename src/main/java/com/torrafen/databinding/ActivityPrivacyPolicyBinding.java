/*
 * Wraps the privacy-policy layout so callers reach its root ConstraintLayout and its WebView as
 * typed fields instead of looking them up by ID. Both inflate overloads parse the layout and pass
 * the result to bind, and bind can also wrap a view that was inflated elsewhere.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only through bind, which throws before building the object if this view is absent, so it
     * is non-null here.
     */
    @NonNull
    public final WebView webviewLoadUrl;

    private ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webviewLoadUrl) {
        this.rootView = rootView;
        this.webviewLoadUrl = webviewLoadUrl;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the parent only supplies layout parameters; the next step
        // attaches instead, and if z is true then viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(AppResources.layout.activity_privacy_policy, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
        int i = AppResources.id.webview_load_url;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, i);
        if (webView != null) {
            // The root is cast directly, so a layout whose top element is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new ActivityPrivacyPolicyBinding((ConstraintLayout) view, webView);
        }
        // getResourceName turns the numeric ID into its readable resource name, so the error names
        // the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
