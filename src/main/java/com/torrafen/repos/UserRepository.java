/*
 * Static helpers read and write the current account's values in preferences: account email, form
 * and quiz API tokens, current form id and FCM token. Two instance methods build JSON request
 * bodies from the stored email. That stored email is sent to the server as user_id and is also the
 * key FormRepository uses for its cached form list.
 */
package com.torrafen.repos;

import android.content.Context;

import com.torrafen.controllers.util.PreferenceStorage;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRepository {

    public static String getFormUserAPIToken(final Context context) {
        // Returns an empty string when no token is stored.
        return PreferenceStorage.getPreferenceString(context, "FORM_CURRENT_ACCOUNT_API_TOKEN", "");
    }

    public static void setFormUserAPIToken(Context context, String  apiKey) {
        PreferenceStorage.setPreferenceString(context, "FORM_CURRENT_ACCOUNT_API_TOKEN", apiKey);
    }

    public static String getCurrentFormID(Context context) {
        return PreferenceStorage.getPreferenceString(context, "FORM_CURRENT_ID", "");
    }

    public static void setCurrentFormID(Context context, String  id) {
        PreferenceStorage.setPreferenceString(context, "FORM_CURRENT_ID", id);
    }

    //Function to prepare body request for APIs
    public JSONObject getUserAccountObject(final Context context) {
        JSONObject torraFen = new JSONObject();
        try {
            // The user_id value is the stored account email, and the object is returned even when
            // nothing is stored, so callers get a non-null object.
            torraFen.put("user_id", PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return torraFen;
    }

    //Function to get current email
    public static String getUserAccountEmail(final Context context) {
        return PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "");
    }

    public static void setUserAccountEmail(final Context context, final String value) {
        PreferenceStorage.setPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", value);
    }


    //Function to get quiz user account's apiToken
    public static String getQuizUserAPIToken(final Context context) {
        return PreferenceStorage.getPreferenceString(context, "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "");
    }

    //Function to set quiz user account's apiToken
    public static void setQuizUserAPIToken(Context context, String  value) {
        PreferenceStorage.setPreferenceString(context, "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", value);
    }

    //clear local data
    public static void clearUserAccountData(final Context context) {
        // Only the email and the quiz token are reset; the form API token, current form id and FCM
        // token keep their stored values.
        PreferenceStorage.setPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""); //clear currently logged in account
        PreferenceStorage.setPreferenceString(context, "QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", ""); //clear currently logged in account API token
    }


    //prepare user info, fcm_ids, user_id, app_id
    public JSONObject prepareUserInfoData(final Context context, String fcm_id) {
        JSONObject userInfo = new JSONObject();
        try {
            JSONObject user = new JSONObject();
            // Builds {"user": {"fcm_ids": <given token>, "user_id": <account email>, "app_id":
            // <package name>}}, with fcm_ids holding the single token as a string.
            user.put("fcm_ids", fcm_id);
            user.put("user_id", getUserAccountEmail(context));
            user.put("app_id", context.getPackageName());
            userInfo.put("user", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userInfo;
    }

    public static String getFCMToken(final Context context) {
        return PreferenceStorage.getPreferenceString(context, "FCM_TOKEN_NEW", "");
    }

    /**
     * Unlike getFCMToken this is an instance method, so callers need a UserRepository object to
     * store the token.
     */
    public void setFCMToken(final Context context, String value) {
        PreferenceStorage.setPreferenceString(context, "FCM_TOKEN_NEW", value);
    }
}
