/*
 * Builds the app's remote settings from a JSONObject once, in the constructor.
 */
package com.torrafen.modules

import org.json.JSONException
import org.json.JSONObject

class AppRemoteConfigModel(appRemoteConfigObject: JSONObject) {
     var isRatingAllowed = false
     var messageText: String? = null
     var buttonText: String? = null
     var showUpdateInfo : Boolean? = null
     var usageLimit : Int? = null
     var trialLimit : Int? = null
    init {
        // Keys are read in order, and org.json getters throw JSONException on a missing or
        // mistyped key, so a failure at show_update_info keeps the earlier values and leaves
        // showUpdateInfo and usageLimit null.
        try {
            isRatingAllowed = appRemoteConfigObject.getBoolean("is_rating_allowed")
            messageText = appRemoteConfigObject.getString("message_text")
            buttonText = appRemoteConfigObject.getString("button_text")
            showUpdateInfo = appRemoteConfigObject.getBoolean("show_update_info")
            usageLimit = appRemoteConfigObject.getInt("usage_limit")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
