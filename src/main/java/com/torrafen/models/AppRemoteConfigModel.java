/*
 * Reads a few remote settings from a JSON object into public fields.
 */
package com.torrafen.models;

import org.json.JSONException;
import org.json.JSONObject;

public class AppRemoteConfigModel {
    public Integer usageLimit, trialLimit;
    public String messageText, buttonText;
    public Boolean isRatingAllowed = false,  showUpdateInfo;

    public AppRemoteConfigModel(JSONObject response){
        // All reads share one try, so the first missing or mistyped key stops the rest. For
        // example, without "button_text", messageText is set but buttonText, showUpdateInfo and
        // usageLimit stay null, and isRatingAllowed stays false if its own read fails.
        try{
            isRatingAllowed = response.getBoolean("is_rating_allowed");
            messageText = response.getString("message_text");
            buttonText = response.getString("button_text");
            showUpdateInfo = response.getBoolean("show_update_info");
            usageLimit = response.getInt("usage_limit");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
