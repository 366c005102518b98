/*
 * Keeps form drafts in shared preferences. One JSON array holds the preference keys of all drafts,
 * and each of those keys maps to a draft's JSON text. Reading walks the key list; deleting removes
 * the draft entry and then drops its key from the list. Lookup by form id scans the drafts for a
 * matching "_id" and returns that draft's "key" field.
 */
package com.torrafen.repos;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DraftRepository {
    //Function to fetch All drafted forms
    public List<JSONObject> getAllTorraFenDraftedForms(final Context context) {
        List<JSONObject> drafts = new ArrayList<>();
        try {
            // With no stored key list the default is an empty array, so the result is an empty
            // list.
            JSONArray torraFenDraftKeysArray = new JSONArray(PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_DRAFT_ARRAY_KEYS", new JSONArray().toString()));
            for(int i = 0; i < torraFenDraftKeysArray.length(); i++) {
                String draft = PreferenceStorage.getPreferenceString(context, torraFenDraftKeysArray.getString(i), "");
                // Keys whose entry is empty or fails the Helper check, such as a key still listed
                // after its draft entry was removed, are skipped instead of failing the whole
                // read.
                if(Helper.isJSONObjectValid(draft) && draft.length() > 0) {
                    try {
                        JSONObject draftJSON = new JSONObject(draft);
                        drafts.add(draftJSON);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed key list stops the loop, but the drafts read before that point are still
            // returned.
            e.printStackTrace();
        }

        return drafts;
    }


    //Function to delete forms from local storage
    public void deleteDraftForms(final Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The draft entry is removed, and the counter decremented, only while the "drafts" counter
        // is positive; the key-list update below runs either way.
        int drafts = sharedPreferences.getInt("drafts", 0);
        if (drafts > 0) {
            drafts--;
            editor.putInt("drafts", drafts);
            editor.remove(key);
            editor.commit();
        }
        try {
            // The same editor is reused, so the second commit writes the filtered key list into
            // the same preference file.
            JSONArray allKeys = new JSONArray(sharedPreferences.getString("SURVEY_HEART_DRAFT_ARRAY_KEYS", "[]"));
            JSONArray result = removeJSONArrayItem(allKeys, key);
            editor.putString("SURVEY_HEART_DRAFT_ARRAY_KEYS", result.toString());
            editor.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private JSONArray removeJSONArrayItem(JSONArray array, String key) throws JSONException {
        JSONArray result = new JSONArray();
        for(int i = 0; i < array.length(); i++) {
            // The comparison ignores case, so removing "Draft1" also drops "draft1", and every
            // matching key is dropped, not only the first one.
            if(!array.getString(i).equalsIgnoreCase(String.valueOf(key))) {
                result.put(array.getString(i));
            }
        }
        return result;
    }

    public String getKeyByFormId(Context context, String formId) {
        try {
            JSONArray torraFenDraftKeysArray = new JSONArray(PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_DRAFT_ARRAY_KEYS", "[]"));
            // The scan returns at the first draft whose "_id" equals formId; a malformed draft
            // throws, which ends the scan with an empty result.
            for(int i = 0; i < torraFenDraftKeysArray.length(); i++) {
                String draft = PreferenceStorage.getPreferenceString(context, torraFenDraftKeysArray.getString(i), "");
                if(Helper.isJSONObjectValid(draft) && draft.length() > 0) {
                    JSONObject draftObject = new JSONObject(draft);
                    if(draftObject.has("_id") && draftObject.getString("_id").equals(formId)) {
                        return draftObject.getString("key");
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty string means that no draft matched or that reading failed.
        return "";
    }
}
