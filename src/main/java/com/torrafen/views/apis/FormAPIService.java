/*
 * Sends form, response and user requests to the TorraFen server with AsyncHttpClient and passes
 * the parsed JSON reply to an IFormAPIListener. Each public request method builds a URL from
 * AppConstants.SURVEY_HEART_URL, may wrap the body under a fixed key, and calls connectServer with
 * a Volley Request.Method code (0 GET, 1 POST, 2 PUT, 3 DELETE). connectServer turns the JSON into
 * a UTF-8 body, and requestServer adds the bearer token and sends the request with the matching
 * verb. uploadUserData stores the token that requestServer later reads, so requests sent before it
 * carry whatever token UserRepository already holds.
 */
package com.torrafen.views.apis;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrafen.controllers.interfaces.IExportDownloadTaskListener;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.ExportDownloadTask;
import com.torrafen.repos.UserRepository;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import org.json.JSONException;
import org.json.JSONObject;

public class FormAPIService {

    private static final String FORM_PATH = "/form";
    private static final String FORM_DATA_WRAPPER = "torraFen";

    /**
     * Used to read and store the API token and as the request context that AsyncHttpClient
     * receives.
     */
    private Context context;

    public FormAPIService(Context context) {
        this.context = context;
    }

    public void deleteMultipleForm(JSONObject json, IFormAPIListener formAPIListener) {
        // Code 3 sends a DELETE with the JSON unwrapped as its body.
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + FORM_PATH + "/delete/many";
        connectServer(url, 3, json, formAPIListener);
    }

    public void getFormsList(JSONObject json, IFormAPIListener formAPIListener) {
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + "/getforms";
        // Uses POST with the filter in the body, wrapped as {"torraFen": json}.
        connectServer(url, 1, setFormDataWrapper(json), formAPIListener);
    }

    public void getFormResponses(JSONObject json, IFormAPIListener formAPIListener) {
        // Unlike getFormsList, this sends the JSON as the POST body without wrapping it.
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + "/getresponses";
        connectServer(url, 1, json, formAPIListener);
    }

    public void getSpecificFormDataFromServer(JSONObject json, IFormAPIListener formAPIListener) {
        String url = null;
        try {
            // Example: form_id "f1" gives SURVEY_HEART_URL + "/v2/form/f1". If form_id is missing,
            // url stays null and is still handed to connectServer.
            url = AppConstants.SURVEY_HEART_URL + "/v2" + FORM_PATH + "/" + json.getString("form_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        connectServer(url, 1, json, formAPIListener);
    }

    public void getOGDataFromUrl(JSONObject json, IFormAPIListener formAPIListener) {
        String url = null;
        try {
            // Any URL is accepted here. requestServer adds the bearer token only when the URL
            // points at the TorraFen origin.
            url = json.getString("URL");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code 0 is a GET, and the whole JSON, including its URL key, is sent along as the request
        // entity.
        connectServer(url, 0, json, formAPIListener);
    }

    public void createNewForm(JSONObject json, IFormAPIListener formAPIListener, String method) {
        // set request body
        json = setOldFormsAppDataRequestBodyWrapper(json);

        // method is appended straight after "/v2", so it must begin with its own slash.
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + method;
        connectServer(url, 1, json, formAPIListener);
    }

    public void editForm(JSONObject json, IFormAPIListener formAPIListener, String method) {
        // set request body
        json = setOldFormsAppDataRequestBodyWrapper(json);

        String url = AppConstants.SURVEY_HEART_URL + "/v2" + method;
        // Code 2 sends a PUT with the body wrapped under formsAppData.
        connectServer(url, 2, json, formAPIListener);
    }

    public void updateFormStatus(JSONObject json, IFormAPIListener formAPIListener) {
        // set request body
        json = setOldFormsAppDataRequestBodyWrapper(json);

        String url = AppConstants.SURVEY_HEART_URL + "/v2" + FORM_PATH;
        // A PUT to the bare /v2/form path, so the form is identified only by the body.
        connectServer(url, 2, json, formAPIListener);
    }

    public void deleteForm(String method, JSONObject json, IFormAPIListener formAPIListener) {
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + method;
        connectServer(url, 3, json, formAPIListener);
    }

    public void deleteResponse(JSONObject json, IFormAPIListener formAPIListener) {
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + "/response";
        connectServer(url, 3, json, formAPIListener);
    }

    public ExportDownloadTask exportDownload(Context context, String url, String filename, IExportDownloadTaskListener iExportDownloadTaskListener) {

        return new ExportDownloadTask(context, url, filename, iExportDownloadTaskListener);
    }

    public void deleteMultipleResponse(JSONObject json, IFormAPIListener formAPIListener) {
        // DELETE with the JSON unwrapped as the body.
        String url = AppConstants.SURVEY_HEART_URL + "/v2" + FORM_PATH + "/delete/responses";
        connectServer(url, 3, json, formAPIListener);
    }

    public void uploadUserData(JSONObject json, IFormAPIListener formAPIListener) {
        // set request body
        json = setFormDataWrapper(json);

        // send request
        String url = AppConstants.SURVEY_HEART_URL + "/appuser";
        // This inner listener stores the token before calling the caller's onSuccess, so the
        // caller's callback can already rely on the new token.
        connectServer(url, 1, json, new IFormAPIListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // set API Token if received
                    if (jsonObject.getString("token").length() > 0) {
                        // save the API token
                        UserRepository.setFormUserAPIToken(context, jsonObject.getString("token"));
                    }

                    formAPIListener.onSuccess(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A null status code here means the reply could not be read, not that an HTTP
                    // request failed.
                    formAPIListener.onFailure(null);
                }
            }

            @Override
            public void onFailure(Integer statusCode) {
                System.out.println(statusCode);
                formAPIListener.onFailure(statusCode);
            }

            // connectServer only calls onSuccess and onFailure, so this method is never reached
            // through it.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Example: {"a":1} becomes {"torraFen":{"a":1}}.
     */
    private JSONObject setFormDataWrapper(JSONObject json) {
        JSONObject jsonWrapper = new JSONObject();
        try {
            jsonWrapper.put(FORM_DATA_WRAPPER, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonWrapper;
    }

    /**
     * Example: {"a":1} becomes {"formsAppData":{"a":1}}.
     */
    private JSONObject setOldFormsAppDataRequestBodyWrapper(JSONObject json) {
        JSONObject wrapperObject = new JSONObject();
        try {
            wrapperObject.put("formsAppData", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return wrapperObject;
    }

    private void connectServer(final String URL, int requestMethod, JSONObject json, IFormAPIListener formAPIListener) {
        StringEntity entity = null;
        // A null json sends the request with no body.
        if (json != null) {
            entity = new StringEntity(json.toString(), "UTF-8");
        }
        requestServer(URL, requestMethod, entity, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    if (formAPIListener != null)
                        formAPIListener.onSuccess(new JSONObject(new String(responseBody)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (formAPIListener != null)
                        formAPIListener.onFailure(statusCode);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // A null listener turns the call into fire-and-forget, with both outcomes dropped.
                if (formAPIListener != null)
                    formAPIListener.onFailure(statusCode);
            }
        });
    }

    private void requestServer(final String URL, final int requestMethod, StringEntity entity, AsyncHttpResponseHandler asyncHttpResponseHandler)
    {
        // A new client is made for each request, so the authorization header never carries over to
        // a later call.
        AsyncHttpClient client = new AsyncHttpClient();

        // The token goes only to the TorraFen origin, so outside URLs such as those from
        // getOGDataFromUrl are sent without it.
        if (isTorraFenUrl(URL)) {
            client.addHeader("authorization", "Bearer " + UserRepository.getFormUserAPIToken(context));
        }

        // A code other than 0 to 3 matches no case, so nothing is sent and the handler is never
        // called.
        switch (requestMethod) {
            case Request.Method.GET:
                client.get(context, URL, entity, "application/json", asyncHttpResponseHandler);
                break;
            case Request.Method.POST:
                client.post(context, URL, entity, "application/json", asyncHttpResponseHandler);
                break;
            case Request.Method.PUT:
                client.put(context, URL, entity, "application/json", asyncHttpResponseHandler);
                break;
            case Request.Method.DELETE:
                client.delete(context, URL, entity, "application/json", asyncHttpResponseHandler);
                break;
        }
    }

    private static boolean isTorraFenUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(AppConstants.SURVEY_HEART_URL);
        Uri target = Uri.parse(url);
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getPort() == target.getPort();
    }
}
