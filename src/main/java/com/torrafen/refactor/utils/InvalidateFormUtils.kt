/*
 * Builds appeal links that open an external form with answers already filled in: each public
 * method appends a prefilleddata query parameter to a form address and sets it to a URL-encoded
 * JSON array of qid/data pairs. The account-block link carries only the account email. The
 * unapproved form and quiz links carry the title, the item's public address, the stored current
 * account name and the blocked words found. The private prepare methods build the JSON text by
 * hand and prepareURLEncode encodes it.
 */
package com.torrafen.refactor.utils

import android.content.Context
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.UserRepository
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class InvalidateFormUtils {

    /**
     * Appeal form opened when the user's account is blocked.
     */
    private val accountBlockAppealFormLink = "https://forms.example/form/5f2144e489672f100af71a75"

    /*********Invalidated From Appeal Data Constants*****BEGIN***************/
    private val ACCOUNT_BLOCK_APPEAL_EMAIL_QID = "5eb4e0c90be7456b687e61fd"
    /**
     * Each prefilled entry pairs one of these question ids with its answer text.
     */
    private val FORM_SUBMITTED_QID = "5eb3d579c411ae0a298e7a0a"
    private val VIOLATION_CHOICE_QID = "5eb3d579c411ae0a298e7a0b"

    private val ADDITIONAL_INFO_QID =
        "5ec4ec0cc9dff62eb822a839"

    /**
     * Joins entries with ", ", e.g. [a, null, b] gives "a, null, b" since each entry passes
     * through string concatenation; an empty list gives an empty string.
     */
    private fun getBlockedWordsByCommaSeparation(blockedWordFound: List<String?>): String {
        val commaSeparatedStringBuilder = StringBuilder()
        var ind = 0
        val listLength = blockedWordFound.size
        while (ind < listLength) {
            if (ind > 0) {
                commaSeparatedStringBuilder.append(", ")
            }
            commaSeparatedStringBuilder.append("" + blockedWordFound[ind])
            ind++
        }
        return commaSeparatedStringBuilder.toString()
    }

    /**
     * Backslashes are escaped first so the ones added before quotes are not doubled, e.g. a"b
     * becomes a\"b.
     */
    private fun escapeJsonString(value: String): String =
        value.replace("\\", "\\\\").replace("\"", "\\\"")

    /**
     * Produces a one-entry array holding the account email from UserRepository.
     */
    private fun prepareAccountBlockAppealFormData(context: Context): String {
        val userAppealFormData = StringBuilder()
        userAppealFormData.append("[{\"qid\":\"")
        userAppealFormData.append(ACCOUNT_BLOCK_APPEAL_EMAIL_QID)
        userAppealFormData.append("\",\"data\":\"")
        userAppealFormData.append(UserRepository.getUserAccountEmail(context))
        userAppealFormData.append("\"}]")
        return userAppealFormData.toString()
    }

    private fun prepareDefaultUnapprovedFormData(context: Context, form: Form): String {
        val userAppealFormData = StringBuilder()
        val surveyFormURL = AppConstants.SURVEY_HEART_URL + "/form/"
        // A missing welcome screen or title gives the text "null" via toString.
        userAppealFormData.append(
            "\n     [{\"qid\":\"" + ACCOUNT_BLOCK_APPEAL_EMAIL_QID
                    + "\",\"data\":\"" + escapeJsonString(form.welcomeScreen?.title.toString()) + "\"},\n"
        )
        userAppealFormData.append(
            "     {\"qid\":\"" + FORM_SUBMITTED_QID
                    + "\",\"data\":\"" + surveyFormURL + form.id + "\"},\n"
        )
        userAppealFormData.append("     {\"qid\":\"" + VIOLATION_CHOICE_QID + "\",\"data\":\"" + "\n     ")

        val currentAccountNameKey = "SURVEY_HEART_CURRENT_ACCOUNT_KEY"
        val currentAccountName = PreferenceStorage.getPreferenceString(context, currentAccountNameKey, "")
        // trimIndent drops the leading empty line, the trailing line of spaces and the five-space
        // indent, so the text ends right after "data":" and the stored account name becomes that
        // answer; with no stored name the default "" leaves it empty.
        return userAppealFormData.toString().trimIndent() +
                currentAccountName + "\"},\n" +
                "{\"qid\":\"" + ADDITIONAL_INFO_QID +
                "\",\"data\":\"" + getBlockedWordsByCommaSeparation(
            form.blockedWordsFound).let { escapeJsonString(it) } +
                "\"}]"
    }

    /**
     * Same layout as the form variant except for the submitted address.
     */
    private fun prepareDefaultUnapprovedQuizData(context: Context, quiz: Quiz): String {
        val userAppealFormData = StringBuilder()
        val surveyFormURL = AppConstants.SURVEY_HEART_URL + "/form/"
        val quizBaseUrl = AppConstants.QUIZ_BASE_URL + "/id/"
        // isQuiz true links under the quiz base with /id/; false or null uses the survey form
        // path.
        val surveyQuizURL = if (quiz.isQuiz == true) quizBaseUrl else surveyFormURL
        userAppealFormData.append(
            "\n     [{\"qid\":\"" + ACCOUNT_BLOCK_APPEAL_EMAIL_QID
                    + "\",\"data\":\"" + escapeJsonString(quiz.welcomeScreen?.title.toString()) + "\"},\n"
        )
        userAppealFormData.append(
            "     {\"qid\":\"" + FORM_SUBMITTED_QID
                    + "\",\"data\":\"" + surveyQuizURL + quiz.id + "\"},\n"
        )
        userAppealFormData.append("     {\"qid\":\"" + VIOLATION_CHOICE_QID + "\",\"data\":\"" + "\n     ")

        val currentAccountNameKey = "SURVEY_HEART_CURRENT_ACCOUNT_KEY"
        val currentAccountName = PreferenceStorage.getPreferenceString(context, currentAccountNameKey, "")
        return userAppealFormData.toString().trimIndent() +
                currentAccountName + "\"},\n" +
                "{\"qid\":\"" + ADDITIONAL_INFO_QID +
                "\",\"data\":\"" + getBlockedWordsByCommaSeparation(
            quiz.blockedWordsFound).let { escapeJsonString(it) } +
                "\"}]"
    }

    /**
     * Encodes as a UTF-8 query value, so spaces become + and quotes, brackets and commas become
     * %XX escapes; on UnsupportedEncodingException it returns an empty string.
     */
    private fun prepareURLEncode(urlStr: String): String {
        var encodedUrl = ""
        try {
            encodedUrl = URLEncoder.encode(urlStr, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return encodedUrl
    }

    /**
     * get the final URL with prefilled data.
     *
     * @return appeal form invalidated link.
     */
    fun getPreparedAccountBlockAppealFormLink(context: Context): String {
        val prefilledFormURL = StringBuilder()
        prefilledFormURL.append(accountBlockAppealFormLink)
        // The encoded array is the whole value of this one parameter.
        prefilledFormURL.append("?prefilleddata=")
        val accountBlockAppealFormData = prepareAccountBlockAppealFormData(context)
        prefilledFormURL.append(prepareURLEncode(accountBlockAppealFormData))
        return prefilledFormURL.toString()
    }

    /**
     * The caller supplies the appeal form address here, unlike the account-block link, whose
     * address is fixed in this class.
     */
    fun getPreparedUnapprovedFormLink(
        context: Context,
        invalidateAppealFormURL: String,
        form: Form
    ): String {
        val prefilledFormURL = StringBuilder()
        prefilledFormURL.append(invalidateAppealFormURL)
        prefilledFormURL.append("?prefilleddata=")
        val unApprovedFormDefaultData = prepareDefaultUnapprovedFormData(context, form)
        prefilledFormURL.append(prepareURLEncode(unApprovedFormDefaultData))
        return prefilledFormURL.toString()
    }

    fun getPreparedUnapprovedQuizLink(
        context: Context,
        invalidateAppealFormURL: String,
        quiz: Quiz
    ): String {
        val prefilledFormURL = StringBuilder()
        prefilledFormURL.append(invalidateAppealFormURL)
        prefilledFormURL.append("?prefilleddata=")
        val unApprovedFormDefaultData = prepareDefaultUnapprovedQuizData(context, quiz)
        prefilledFormURL.append(prepareURLEncode(unApprovedFormDefaultData))
        return prefilledFormURL.toString()
    }
}
