/*
 * Builds links that open an external form with answers already filled in: a form link, then
 * "?prefilleddata=", then a URL-encoded JSON array of question-id/data pairs. One builder fills in
 * four values: a form title, a link to the form, the stored current account and the blocked words.
 * The other fills in only the user's account email. The static method hands out one shared
 * instance, created lazily.
 */
package com.torrafen.controllers.util;

import android.content.Context;

import com.torrafen.models.TorraFenFormModel;
import com.torrafen.repos.UserRepository;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class InvalidateFormHelper {
    /**
     * Set by the static accessor on its first call and returned on every later call; no lock is
     * taken while it is created.
     */
    private static InvalidateFormHelper invalidateFormHelperInstance;
    private final String accountBlockAppealFormLink;

    public InvalidateFormHelper() {
        this.accountBlockAppealFormLink = "https://forms.example/form/5f2144e489672f100af71a75";
    }

    public static InvalidateFormHelper InvalidateFormHelper() {
        if (invalidateFormHelperInstance == null) {
            invalidateFormHelperInstance = new InvalidateFormHelper();
        }
        return invalidateFormHelperInstance;
    }

    public String getPreparedUnapprovedFormLink(Context context, String unapprovedFormLink, TorraFenFormModel formModel) {
        String prefilledData = "?prefilleddata=";
        return unapprovedFormLink + prefilledData + prepareURLEncode(prepareDefaultUnapprovedFormData(context, formModel));
    }

    public String getPreparedAccountBlockAppealFormLink(Context context) {
        String prefilledData = "?prefilleddata=";
        return accountBlockAppealFormLink + prefilledData + prepareURLEncode(prepareAccountBlockAppealFormData(context));
    }

    /**
     * Form-encodes the JSON as UTF-8, so a space becomes "+" and a quote becomes %22. If the
     * encoding exception is caught, an empty string is returned and the link ends at the bare
     * query key.
     */
    private String prepareURLEncode(String input) {
        try {
            return URLEncoder.encode(input, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }


    private String prepareDefaultUnapprovedFormData(Context context, TorraFenFormModel formModel) {
        // Quiz forms use the quiz base with "/id/", other forms use the survey base with "/form/";
        // the form id is appended after either.
        String link = AppConstants.SURVEY_HEART_URL + "/form/";
        if (formModel.isQuiz){
            link = AppConstants.QUIZ_BASE_URL + "/id/";
        }
        // Backslashes are doubled before quotes are escaped, so the backslash put in front of a
        // quote is not doubled again: a"b becomes a\"b. String.valueOf turns a null title into the
        // text null.
        return "[{\"qid\":\"5eb4e0c90be7456b687e61fd\",\"data\":\"" + String.valueOf(formModel.welcomeScreen.title).replace("\\", "\\\\").replace("\"", "\\\"") + "\"},\n" +
                "{\"qid\":\"5eb3d579c411ae0a298e7a0a\",\"data\":\"" + link + formModel.id + "\"},\n" +
                "{\"qid\":\"5eb3d579c411ae0a298e7a0b\",\"data\":\"" + PreferenceStorage.getPreferenceString(context, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "") + "\"},\n" +
                "{\"qid\":\"5ec4ec0cc9dff62eb822a839\",\"data\":\"" + getBlockedWordsByCommaSeperation(formModel.blockedWordFound).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]";
    }

    /**
     * Joins with a comma and a space, e.g. [spam, scam] gives "spam, scam"; an empty list gives an
     * empty string.
     */
    private String getBlockedWordsByCommaSeperation(List<String> blockedWordsFound) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < blockedWordsFound.size(); i++){
            if (i > 0){
                result.append(", ");
            }
            result.append(blockedWordsFound.get(i));
        }
        return result.toString();
    }

    private String prepareAccountBlockAppealFormData(Context context) {
        return "[{\"qid\":\"5eb4e0c90be7456b687e61fd\",\"data\":\"" + UserRepository.getUserAccountEmail(context) + "\"}]";
    }
}
