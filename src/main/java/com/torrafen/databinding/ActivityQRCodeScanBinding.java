/*
 * Wraps the QR-code scan layout, exposing its LinearLayout root and a back-button ImageView as
 * typed fields. Either inflate overload parses the layout and passes the result to bind. bind can
 * also wrap an already-inflated view, and it refuses to build the object when the image view
 * cannot be found.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class ActivityQRCodeScanBinding implements ViewBinding {
    @NonNull
    public final ImageView btnQrcodeOptionBack;

    /**
     * Returned by getRoot and holds the same view that was passed to bind, so it is the view an
     * activity would pass to setContentView.
     */
    @NonNull
    private final LinearLayout rootView;

    private ActivityQRCodeScanBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.btnQrcodeOptionBack = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityQRCodeScanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityQRCodeScanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout parameters here. When z is true, attaching happens
        // below and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(AppResources.layout.activity_q_r_code_scan, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityQRCodeScanBinding bind(@NonNull View view) {
        int i = AppResources.id.btn_qrcode_option_back;
        // findChildViewById searches the view's descendants by ID and returns null if there is no
        // match, which the check below turns into an exception.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            return new ActivityQRCodeScanBinding((LinearLayout) view, imageView);
        }
        // Thrown only when the back-button image is missing; the message carries the resource name
        // rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
