/*
 * Activity result callback that hands an ActivityResult to a static WebViewChromeClient handler
 * along with the stored client: kind 0 goes to onChooserResult, any other kind to onCaptureResult.
 */
package com.torrafen.refactor.utils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class WebViewResultCallback implements ActivityResultCallback {
    // Selects which result handler this callback forwards to.
    public final int kind;
    public final WebViewChromeClient client;

    public WebViewResultCallback(WebViewChromeClient webViewChromeClient, int i) {
        this.kind = i;
        this.client = webViewChromeClient;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0:
                // The raw result is cast to ActivityResult, so this callback fits only launchers
                // whose result type is ActivityResult.
                WebViewChromeClient.onChooserResult(this.client, (ActivityResult) result);
                return;
            default:
                WebViewChromeClient.onCaptureResult(this.client, (ActivityResult) result);
                return;
        }
    }
}
