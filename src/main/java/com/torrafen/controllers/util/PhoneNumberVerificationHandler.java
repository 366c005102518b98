/*
 * Fetches the current account's data from the server and checks locally whether a verified phone
 * number is on record. The instance method reads the account id from preferences, posts it as
 * {"sh_data":{"user_id":id}}, caches the response's "data" object under
 * SURVEY_HEART_USER_DATA_PREFERENCE_KEY, and tells the listener whether that object holds a
 * phone_number. The static method reads that cached object later without any network call. It only
 * sees what a previous successful fetch, or another writer of the same key, stored there.
 */
package com.torrafen.controllers.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrafen.controllers.interfaces.IPhoneNumberVerificationListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberVerificationHandler
{
    /**
     * Used both to read and write preferences and as the context of the HTTP request.
     */
    private Context context = null;
    /**
     * Receives exactly one callback per request that reaches the server: onVerificationDone on a
     * 2xx response whose body parses, onFailed otherwise.
     */
    private IPhoneNumberVerificationListener iUserPhoneVerificationListener = null;

    public PhoneNumberVerificationHandler(Context context, IPhoneNumberVerificationListener iUserPhoneVerificationListener)
    {
        this.context = context;
        this.iUserPhoneVerificationListener = iUserPhoneVerificationListener;
    }

    /**
     * Method responsible for fetching the latest User Account Data from the Server
     */

    public void verifyUserAccountServerData()
    {
        try
        {
            // An empty default stands for "no account selected".
            String preferenceString = (PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""));

            // With no stored account id nothing is sent and the listener is never called, so
            // callers must not wait on a callback in that case.
            if (preferenceString.length() > 0)
            {
                JSONObject user_id = new JSONObject();
                user_id.put("user_id", preferenceString);

                JSONObject sh_data = new JSONObject();
                sh_data.put("sh_data", user_id);

                // The body is the JSON text of {"sh_data":{"user_id":...}}. The StringEntity
                // constructor declares UnsupportedEncodingException, which is caught with
                // JSONException at the end of the method.
                StringEntity entity = new StringEntity(sh_data.toString());

                AsyncHttpClient shUserAPIClient = new AsyncHttpClient();
                shUserAPIClient.post(context,
                        "https://forms-api.example/shuserdata",
                        entity,
                        "application/json",
                        new AsyncHttpResponseHandler()
                        {

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, byte[] data)
                            {
                                try
                                {
                                    // If the body is not JSON or lacks "data", JSONException is
                                    // caught below and the listener gets no callback.
                                    JSONObject response = new JSONObject(new String(data));
                                    JSONObject responseData = response.getJSONObject("data");
                                    // The cache is written before the listener runs, so
                                    // getUserAccountLocalData already sees the new data when the
                                    // listener reacts.
                                    PreferenceStorage.setPreferenceString(context, "SURVEY_HEART_USER_DATA_PREFERENCE_KEY", responseData.toString());

                                    // Only the key's presence is tested here, whereas the local
                                    // check also requires exactly 10 characters and a matching
                                    // user_id.
                                    if (responseData.has("phone_number"))
                                        iUserPhoneVerificationListener.onVerificationDone(true);
                                    else
                                        iUserPhoneVerificationListener.onVerificationDone(false);
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e)
                            {
                                // Reached for non-2xx responses and transport errors alike; the
                                // status code and body are not passed on.
                                iUserPhoneVerificationListener.onFailed();
                            }
                        });
            }
        }
        catch (JSONException | UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Method that retrieves and validates the local data saved in app preferences
     *
     * @param context Context
     * @return boolean
     */

    public static boolean getUserAccountLocalData(Context context)
    {
        // Stays false on any parse error or when a condition fails.
        boolean isPhoneVerified = false;

        try
        {
            String preferenceString = (PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", ""));
            // When nothing is cached the default "{}" parses to an empty object, so the check
            // below fails and false is returned.
            JSONObject account_user_data = new JSONObject(PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_USER_DATA_PREFERENCE_KEY", (new JSONObject()).toString()));

            // All three must hold. Example: cache {"user_id":"abc","phone_number":"9876543210"}
            // with current account "abc" gives true; after switching to account "xyz" it gives
            // false. user_id is read only after the phone checks pass, and a missing user_id
            // throws JSONException, which leaves false.
            if (account_user_data.has("phone_number") && account_user_data.getString("phone_number").length() == 10 && account_user_data.getString("user_id").equals(preferenceString))
                isPhoneVerified = true;

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return isPhoneVerified;
    }

}
