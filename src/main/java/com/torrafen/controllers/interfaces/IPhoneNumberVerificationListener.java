/*
 * Receives a verified or unverified result, or a failure without details.
 */
package com.torrafen.controllers.interfaces;

public interface IPhoneNumberVerificationListener {
    void onVerificationDone(boolean isVerified);

    void onFailed();
}
