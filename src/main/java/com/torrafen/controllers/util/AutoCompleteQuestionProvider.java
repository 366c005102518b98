/*
 * Keeps a growing list of question texts in preference storage as a JSON array string and reads it
 * back as a String array. Both methods parse the value under AUTOCOMPLETE_QUESTIONS_KEY with an
 * empty array as the default, so the first save starts from an empty list. Saving appends only
 * texts not already present, ignoring case.
 */
package com.torrafen.controllers.util;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class AutoCompleteQuestionProvider
{
    public static final String AUTOCOMPLETE_QUESTIONS_KEY_FLAG = "AUTOCOMPLETE_QUESTIONS_KEY_FLAG";
    public static final String AUTOCOMPLETE_QUESTIONS_KEY = "AUTOCOMPLETE_QUESTIONS_KEY";

    public void saveAutoCompleteQuestions(Context context, ArrayList<String> questions)
    {
        try
        {
            JSONArray finalArray = new JSONArray(PreferenceStorage.getPreferenceString(context, AUTOCOMPLETE_QUESTIONS_KEY, new JSONArray().toString()));
            for (int i = 0; i < questions.size(); i++)
            {
                boolean isPresent = false;
                for (int j = 0; j < finalArray.length(); j++)
                {
                    // Comparison ignores case: if "Your Age" is stored, "your age" is skipped and
                    // the first spelling stays. New entries go into finalArray as the loop runs,
                    // so repeats within one questions list are also skipped.
                    if (finalArray.getString(j).equalsIgnoreCase(questions.get(i)))
                    {
                        isPresent = true;
                        break;
                    }
                }
                if (!isPresent)
                {
                    finalArray.put(questions.get(i));
                }
            }
            PreferenceStorage.setPreferenceString(context, AUTOCOMPLETE_QUESTIONS_KEY, finalArray.toString());
        }
        catch (JSONException e)
        {
            // The write happens only after the whole merge succeeds, so a parse failure leaves the
            // stored value unchanged.
            e.printStackTrace();
        }
    }

    public String[] getAutoCompleteQuestions(Context context)
    {
        String[] questionArray = {};
        try
        {
            JSONArray finalArray = new JSONArray(PreferenceStorage.getPreferenceString(context, AUTOCOMPLETE_QUESTIONS_KEY, new JSONArray().toString()));
            questionArray = new String[finalArray.length()];
            questionArray = new Helper().convertJSONArrayToArray(finalArray);
        }
        catch (JSONException e)
        {
            // If the stored string cannot be parsed, the empty array set at the start is returned.
            e.printStackTrace();
        }

        return questionArray;
    }
}
