/*
 * Stand-in for Google Mobile Ads' AdRequest (AdMob is not served). Carries nothing: no ad is ever fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
