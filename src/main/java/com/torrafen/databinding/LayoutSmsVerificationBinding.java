/*
 * Binds the eight child views of the layout_sms_verification layout, whose root is a LinearLayout,
 * to typed final fields. These are two ImageView submit buttons, two TorraFenEditTextView inputs,
 * a success ImageView and three LinearLayout sections. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each view by ID in a fixed order and constructs the
 * binding only when all eight are present, so no field is ever null. The first missing ID ends the
 * lookup with a NullPointerException that names it.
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

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;

@SuppressWarnings("unused")
public final class LayoutSmsVerificationBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so passing a view of another
     * type throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnOtpVerificationSubmit;

    @NonNull
    public final ImageView btnSmsVerificationSubmit;

    @NonNull
    public final TorraFenEditTextView edtOtpVerificationNumber;

    @NonNull
    public final TorraFenEditTextView edtSmsVerificationNumber;

    @NonNull
    public final ImageView imgSmsVerificationSuccess;

    /**
     * The three section containers are exposed as plain LinearLayouts, and this class sets nothing
     * on them, such as visibility.
     */
    @NonNull
    public final LinearLayout linearLayoutSmsVerificationOtp;

    @NonNull
    public final LinearLayout linearLayoutSmsVerificationPhoneNumber;

    @NonNull
    public final LinearLayout linearLayoutSmsVerificationSuccess;

    /**
     * Private so that instances come only from bind, which passes arguments it has already checked
     * for null.
     */
    private LayoutSmsVerificationBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView btnOtpVerificationSubmit,
            @NonNull ImageView btnSmsVerificationSubmit,
            @NonNull TorraFenEditTextView edtOtpVerificationNumber,
            @NonNull TorraFenEditTextView edtSmsVerificationNumber,
            @NonNull ImageView imgSmsVerificationSuccess,
            @NonNull LinearLayout linearLayoutSmsVerificationOtp,
            @NonNull LinearLayout linearLayoutSmsVerificationPhoneNumber,
            @NonNull LinearLayout linearLayoutSmsVerificationSuccess) {
        this.rootView = rootView;
        this.btnOtpVerificationSubmit = btnOtpVerificationSubmit;
        this.btnSmsVerificationSubmit = btnSmsVerificationSubmit;
        this.edtOtpVerificationNumber = edtOtpVerificationNumber;
        this.edtSmsVerificationNumber = edtSmsVerificationNumber;
        this.imgSmsVerificationSuccess = imgSmsVerificationSuccess;
        this.linearLayoutSmsVerificationOtp = linearLayoutSmsVerificationOtp;
        this.linearLayoutSmsVerificationPhoneNumber = linearLayoutSmsVerificationPhoneNumber;
        this.linearLayoutSmsVerificationSuccess = linearLayoutSmsVerificationSuccess;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root receives no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout root, which bind
        // needs. When attachToParent is true the root is added by hand, which requires parent to
        // be non-null.
        View root = inflater.inflate(R.layout.layout_sms_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSmsVerificationBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // A lookup that returns null breaks out of this block to the throw, leaving id at the
        // failing view. For example, if only the OTP edit text and the success image were missing,
        // id would be edt_otp_verification_number, since it is checked third and the image fifth.
        missingId: {
            id = R.id.btn_otp_verification_submit;
            ImageView btnOtpVerificationSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnOtpVerificationSubmit == null) {
                break missingId;
            }

            id = R.id.btn_sms_verification_submit;
            ImageView btnSmsVerificationSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSmsVerificationSubmit == null) {
                break missingId;
            }

            id = R.id.edt_otp_verification_number;
            TorraFenEditTextView edtOtpVerificationNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtOtpVerificationNumber == null) {
                break missingId;
            }

            id = R.id.edt_sms_verification_number;
            TorraFenEditTextView edtSmsVerificationNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtSmsVerificationNumber == null) {
                break missingId;
            }

            id = R.id.img_sms_verification_success;
            ImageView imgSmsVerificationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (imgSmsVerificationSuccess == null) {
                break missingId;
            }

            // The section containers are checked last, so a missing one is reported only when all
            // five controls above were found.
            id = R.id.linear_layout_sms_verification_otp;
            LinearLayout linearLayoutSmsVerificationOtp = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSmsVerificationOtp == null) {
                break missingId;
            }

            id = R.id.linear_layout_sms_verification_phone_number;
            LinearLayout linearLayoutSmsVerificationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSmsVerificationPhoneNumber == null) {
                break missingId;
            }

            id = R.id.linear_layout_sms_verification_success;
            LinearLayout linearLayoutSmsVerificationSuccess = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSmsVerificationSuccess == null) {
                break missingId;
            }

            return new LayoutSmsVerificationBinding((LinearLayout) rootView, btnOtpVerificationSubmit,
                    btnSmsVerificationSubmit, edtOtpVerificationNumber, edtSmsVerificationNumber,
                    imgSmsVerificationSuccess, linearLayoutSmsVerificationOtp,
                    linearLayoutSmsVerificationPhoneNumber, linearLayoutSmsVerificationSuccess);
        }
        // Resolves the integer ID to its full resource name, such as
        // com.torrafen:id/btn_sms_verification_submit, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
