/*
 * Builds the {"user_id": current account id} object, the same shape the other requests nest under
 * sh_data. If the preference is absent, the value is the empty-string default.
 */
package com.torrafen.models;

import android.content.Context;

import com.torrafen.controllers.util.PreferenceStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel
{
    public UserModel() {}

    public JSONObject getUserAccountObject(Context context)
    {
        JSONObject user_id = new JSONObject();

        try
        {
            user_id.put("user_id", PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""));

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return user_id;
    }
}
