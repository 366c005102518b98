/*
 * Receives the upload's response text, or a failure without details.
 */
package com.torrafen.controllers.interfaces;

public interface IUploadOfflineResponsesListener {
    void onSuccess(String response);

    void onFailed();
}
