/*
 * Uploads a batch of stored responses for one form to the "/v1/responses" endpoint as the JSON
 * body {"form_id": ..., "responses": [...]}. The constructor starts the upload at once, so
 * creating an instance is what sends it. AsyncHttpClient sends the request off the calling thread
 * and reports back through the listener: onSuccess with the response body as text, or onFailed.
 * Nothing retries a failed upload.
 */
package com.torrafen.controllers.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrafen.controllers.interfaces.IUploadOfflineResponsesListener;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadOfflineResponsesService {
    private Context context;
    private JSONArray responses;
    private String formId;
    private IUploadOfflineResponsesListener uploadOfflineResponsesListener;

    public UploadOfflineResponsesService(Context context, JSONArray responses, String formId, IUploadOfflineResponsesListener uploadOfflineResponsesListener) {
        this.context = context;
        this.responses = responses;
        this.formId = formId;
        this.uploadOfflineResponsesListener = uploadOfflineResponsesListener;

        // Called only after all fields are assigned, since the upload reads formId, responses and
        // the listener.
        uploadOfflineResponses();
    }

    private void uploadOfflineResponses() {
        try {
            JSONObject singleRespondent = new JSONObject();
            singleRespondent.put("form_id", formId);
            singleRespondent.put("responses", responses);
            // The body is sent as UTF-8 JSON; the same content type is passed again to post.
            StringEntity entity = new StringEntity(singleRespondent.toString(), "application/json", "UTF-8");
            new AsyncHttpClient().post(context, AppConstants.SURVEY_HEART_URL + "/v1/responses", entity, "application/json", new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // new String uses the platform default charset, which is UTF-8 on Android.
                    uploadOfflineResponsesListener.onSuccess(new String(responseBody));

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    uploadOfflineResponsesListener.onFailed();
                }
            });
        } catch (UnsupportedEncodingException | JSONException exception) {
            exception.printStackTrace();
        }
    }
}
