/*
 * Loads an interstitial ad and shows it at once, but only when the stored usage count is high
 * enough, subscription state allows ads and the JSON configuration enables the calling placement.
 */
package com.torrafen.refactor.utils

import android.app.Activity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import org.json.JSONObject

object AdUtils {
    var adConfiguration = "{}"
    /**
     * Parsed once from the default string when the object initialises; reassigning adConfiguration
     * later does not reparse it.
     */
    var adConfigurationJson: JSONObject = JSONObject(adConfiguration)

    private fun getBoolean(key: String): Boolean {
        return adConfigurationJson.optBoolean(key, false)
    }

    /**
     * Requires a stored usage count of 4 or more and a true entry for adFrom; a missing key reads
     * as false.
     */
    fun loadAds(activity: Activity, adFrom: String) {
        // Check and load ads
        if (PreferenceStorage.getPreferenceInteger(
                activity,
                "SH_USAGE_COUNT",
                0
            ) > 3 && SubscriptionUtils.canShowAds() && getBoolean(adFrom)
        ) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                activity,
                "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest,
                object : InterstitialAdLoadCallback() {
                    // Shows the ad on the same activity that requested it.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        interstitialAd.show(activity)
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {

                    }
                })
        }
    }
}
