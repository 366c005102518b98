/*
 * Observer adapter that forwards Resource updates to seven LoginActivity result handlers. Each
 * instance holds the activity and an index, and onChanged passes the emitted Resource to the
 * handler the index picks.
 */
package com.torrafen.refactor.views.login;

import androidx.lifecycle.Observer;

import com.torrafen.refactor.common.Resource;

// Routes a Resource result to the LoginActivity handler selected by index.
public final class LoginResourceHandler implements Observer<Resource<?>> {
    /**
     * Values 0 through 5 map to specific handlers; any other value, such as 6 or -1, goes to
     * handleResetPasswordResult.
     */
    public final int index;
    public final LoginActivity activity;

    public LoginResourceHandler(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Resource<?> p0) {
        // The Resource is forwarded exactly as received, null included, without any inspection
        // here.
        switch (this.index) {
            case 0:
                LoginActivity.handleQuizLoginResult(this.activity, p0);
                break;
            case 1:
                LoginActivity.handleFormSignInResult(this.activity, p0);
                break;
            case 2:
                LoginActivity.handleSignUpFormResult(this.activity, p0);
                break;
            case 3:
                LoginActivity.handleResendEmailResult(this.activity, p0);
                break;
            case 4:
                LoginActivity.handleValidationResult(this.activity, p0);
                break;
            case 5:
                LoginActivity.handlePasswordValidationResult(this.activity, p0);
                break;
            default:
                LoginActivity.handleResetPasswordResult(this.activity, p0);
                break;
        }
    }
}
