/*
 * Stand-in for Google Mobile Ads' InitializationStatus (AdMob is not served).
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
