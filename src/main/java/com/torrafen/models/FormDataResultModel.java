/*
 * Plain holder filled by direct field writes; it has no constructor logic.
 */
package com.torrafen.models;

import org.json.JSONObject;

/**
 * A form found in the stored forms array by Helper.getFormDataById: its JSON and its index there.
 */
public class FormDataResultModel {
    public JSONObject formData;
    public int formIndex;
}
