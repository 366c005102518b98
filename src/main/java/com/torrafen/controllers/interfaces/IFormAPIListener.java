/*
 * Form API callback: a JSON result, an integer error code, or a Volley error.
 */
package com.torrafen.controllers.interfaces;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface IFormAPIListener {
    void onSuccess(JSONObject successObject);

    void onFailure(Integer errorCode);

    void onErrorResponse(VolleyError error);
}
