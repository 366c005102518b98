/*
 * Quiz API callback: a JSON result or an integer error code.
 */
package com.torrafen.controllers.interfaces;

import org.json.JSONObject;

public interface IQuizAPIListener {
    void onSuccess(JSONObject successObject);

    void onFailure(Integer errorCode);
}
