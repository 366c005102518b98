/*
 * Reports a click at position with an answer's JSON and both mark values.
 */
package com.torrafen.controllers.interfaces;

import org.json.JSONObject;

public interface CustomMarkButtonListener {
    void onClick(int position, JSONObject answer, String marksValue, String customMarksValue);
}
