package com.torrafen.refactor.views.login;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

// Routes a Resource result to the LoginActivity handler selected by index.
public final class LoginResourceHandler implements Function1 {
    public final int index;
    public final LoginActivity activity;

    public LoginResourceHandler(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object p0) {
        // Whatever the chosen handler returns goes back to the caller unchanged.
        switch (this.index) {
            // p0 must be a Resource for every index, or the cast throws ClassCastException.
            case 0:
                return LoginActivity.handleSignUpFormResult(this.activity, (Resource) p0);
            case 1:
                return LoginActivity.handleResendEmailResult(this.activity, (Resource) p0);
            case 2:
                return LoginActivity.handleFormSignInResult(this.activity, (Resource) p0);
            case 3:
                return LoginActivity.handleValidationResult(this.activity, (Resource) p0);
            case 4:
                return LoginActivity.handleQuizLoginResult(this.activity, (Resource) p0);
            case 5:
                return LoginActivity.handlePasswordValidationResult(this.activity, (Resource) p0);
            // Index 6 and any other unmatched value, negatives included, go to the reset-password
            // handler.
            default:
                return LoginActivity.handleResetPasswordResult(this.activity, (Resource) p0);
        }
    }
}
