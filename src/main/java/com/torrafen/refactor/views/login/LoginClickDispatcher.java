/*
 * One listener class serves ten LoginActivity buttons. Each instance keeps an activity and an
 * index, and onClick passes the clicked view to the static handler that the index selects.
 */
package com.torrafen.refactor.views.login;

import android.view.View;

// Routes a click to the LoginActivity handler selected by index.
public final class LoginClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 through 8 pick a named handler, and any other value,
     * including negatives, falls through to the default branch.
     */
    public final int index;
    public final LoginActivity activity;

    public LoginClickDispatcher(final LoginActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                LoginActivity.onResendEmailClick(activity, v);
                break;
            case 1:
                LoginActivity.onResetPasswordClick(activity, v);
                break;
            case 2:
                LoginActivity.onAlreadyExistSignInClick(activity, v);
                break;
            case 3:
                LoginActivity.onBackToSignUpClick(activity, v);
                break;
            case 4:
                LoginActivity.onGoogleLoginClick(activity, v);
                break;
            case 5:
                LoginActivity.onPrivacyPolicyClick(activity, v);
                break;
            case 6:
                LoginActivity.onTermsOfUseClick(activity, v);
                break;
            case 7:
                LoginActivity.onSignUpBlueClick(activity, v);
                break;
            case 8:
                LoginActivity.onSignUsingEmailClick(activity, v);
                break;
            // Reached for every index outside 0 to 8, so both 9 and -1 run onNextButtonClick.
            default:
                LoginActivity.onNextButtonClick(activity, v);
                break;
        }
    }
}
