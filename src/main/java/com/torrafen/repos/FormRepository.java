/*
 * Supplies the signed-in account's form list. The cached copy, stored under the account email, is
 * posted to formListLiveData at once, and a POST to the getforms endpoint then refreshes it. A
 * successful response goes through setFormList, which rewrites the cache, rebuilds the search
 * keywords and posts again, so observers get the cached list first and the server list later. A
 * blocked-account error response sets a preference flag instead. All instances share one lazily
 * created Volley queue.
 */
package com.torrafen.repos;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.PreferenceStorage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormRepository {
    /**
     * postValue is used for every update, and it may be called from any thread.
     */
    public MutableLiveData<JSONArray> formListLiveData;
    private static RequestQueue requestQueue;
    public FormRepository() {
        formListLiveData = new MutableLiveData<>();
    }

    public JSONArray getFormList(final Context context) {
        JSONArray data = new JSONArray();
        try {
            // The preference key is the account email, so each account has its own cache entry;
            // when no entry exists, the default yields an empty array.
            data = new JSONArray(PreferenceStorage.getPreferenceString(context, UserRepository.getUserAccountEmail(context), new JSONArray().toString()));
            formListLiveData.postValue(data); //post data
            // The server request starts only after the cache parses, so a corrupt cache also skips
            // the refresh; the caller always gets the cached array, never the server one.
            fetchFormListFromServer(context); //hit APIs & get data in live data observer
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public void setFormList(Context context, JSONArray forms) {
        saveFormsListOffline(context, forms); //save data in shared preferences
        PreferenceStorage.setPreferenceString(context, UserRepository.getUserAccountEmail(context), forms.toString());
        formListLiveData.postValue(forms); //post data
    }

    //save form list offline
    public static void saveFormsListOffline(Context context, JSONArray formsArray) {
        // A null array is ignored, leaving both the cache and the keywords unchanged.
        if(formsArray != null) {
            PreferenceStorage.setPreferenceString(context, UserRepository.getUserAccountEmail(context), formsArray.toString());

            //This is for search forms option, saving all possible search keywords into sharedPreferences
            saveFormSearchKeyWords(context, formsArray);
        }
    }


    //This function will save all possible search keywords into sharedPreferences
    private static void saveFormSearchKeyWords(Context context, final JSONArray formsArray) {
        JSONArray searchWordsArray = new JSONArray();
        for(int iForm = 0; iForm < formsArray.length(); iForm++) {
            try {
                // Duplicates are found by a substring test on the serialized array, so "Quiz"
                // after "Quiz 1" is skipped; a form without welcome_screen or title is skipped
                // through the catch.
                if(!searchWordsArray.toString().contains(formsArray.getJSONObject(iForm).getJSONObject("welcome_screen").getString("title"))) {
                    searchWordsArray.put(formsArray.getJSONObject(iForm).getJSONObject("welcome_screen").getString("title"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The whole keyword list is replaced each time, so it reflects only the array just saved.
        PreferenceStorage.setPreferenceString(context, "SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY", searchWordsArray.toString());
    }

    public static JSONArray getFormsListOffline(final Context context) {
        JSONArray formsKeyArray;
        try {
            formsKeyArray = new JSONArray(PreferenceStorage.getPreferenceString(context, UserRepository.getUserAccountEmail(context), new JSONArray().toString()));
            return formsKeyArray;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }


    /**
     * Synchronized so that concurrent first calls create only one queue; using the application
     * context keeps the queue from holding an activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    //Function for fetch saved forms from the server
    private void fetchFormListFromServer(final Context context) {
        JSONObject accountObject = new UserRepository().getUserAccountObject(context);
        String url = AppConstants.SURVEY_HEART_URL + "/v2/getforms";
        JSONObject body = new JSONObject();
        if(accountObject == null) {
            return;
        }
        try {
            // The resulting body is {"torrafen": {"user_id": <account email>}}.
            body.put("torrafen", accountObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without a "result" array leaves the cache and the
                            // LiveData unchanged.
                            setFormList(context, response.getJSONArray("result"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        //Status 450 marks the current account as blocked
                        if(error.networkResponse != null && error.networkResponse.statusCode == AppConstants.USER_BLOCKED_CODE) {
                            // Other error responses are ignored, so observers keep the cached
                            // list.
                            PreferenceStorage.setPreferenceBoolean(context, "BLOCK_USER_PREFERENCE_KEY", true);
                        }
                    }
                });

        // Volley timeout of 30000 ms, one retry and backoff multiplier 1.0, so the retry waits the
        // same 30 seconds.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // All calls share one request queue.
        getRequestQueue(context).add(getRequest); //Volley queue request to be executed on APIs.
    }
}
