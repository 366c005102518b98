/*
 * Receives the Mobile Ads initialization-complete callback and hands the InitializationStatus
 * straight to DashboardActivity$initMobileAds$1.onInitialized, adding no logic of its own.
 */
package com.torrafen.refactor.views.dashboard;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
   @Override
   public final void onInitializationComplete(InitializationStatus p) {
      DashboardActivity$initMobileAds$1.onInitialized(p);
   }
}
