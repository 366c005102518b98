/*
 * Keeps four lists of autocomplete questions in preferences, each stored as one JSON array string
 * under its own key: general questions, quiz questions, and custom versions of both. The save
 * methods read the stored array, append each incoming question not already present (ignoring
 * case), and write the whole array back, so nothing in this class removes an entry. On reading,
 * the general and quiz lists drop any question that contains a word from their own stored block
 * set; the custom lists come back as stored. A JSONException is printed and becomes an empty
 * result or a skipped save.
 */
package com.torrafen.refactor.utils

import android.content.Context
import org.json.JSONArray
import org.json.JSONException

/**
 * Holds no state of its own: every call reads or writes preferences through PreferenceStorage, so
 * separate instances see the same lists.
 */
class AutoCompleteQuestionProvider {

    // Drops every question that contains one of the excluded words, ignoring case
    private fun filterList(listToFilter: List<String>, excludeWords: Set<String>): List<String> {
        // For example, with exclude words {"bad"}, "Is it BAD?" is dropped and "Any news?" is
        // kept.
        return listToFilter.filter { question ->
            excludeWords.none { exclude ->
                question.contains(exclude, ignoreCase = true)
            }
        }
    }

    /**
     * A missing key falls back to the serialized empty array "[]", which parses to an empty
     * result.
     */
    fun getAutoCompleteQuestions(context: Context): Array<String> {

        return try {
            val jsonArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_QUESTIONS_KEY,
                    JSONArray().toString()
                )
            )

            val arr = CommonUtils.convertJSONArrayToArray(jsonArray)
            // The block words come from a literal key rather than a companion constant, with the
            // empty set passed as the default.
            val excludeWords = PreferenceStorage.getPreferenceStringSet(context, "FORM_BLOCK_ABUSE_WORDS_KEY", setOf())
            // Filtering runs only when there are block words; otherwise the converted array is
            // returned as it is, with no list copy.
            if (excludeWords.isNotEmpty()) {

                val filteredQuestions = filterList(arr.toList(), excludeWords)
                filteredQuestions.toTypedArray()
            } else {
                arr
            }

        } catch (e: JSONException) {
            // A stored value that is not a JSON array makes the JSONArray constructor throw, so
            // the caller gets an empty array.
            e.printStackTrace()
            emptyArray()
        }
    }

    /**
     * Same flow as getAutoCompleteQuestions over the quiz key and the quiz block words, so a word
     * blocked for forms does not hide quiz questions, and the reverse.
     */
    fun getAutoCompleteQuestionsQuiz(context: Context): Array<String> {

        return try {
            val jsonArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_QUESTIONS_KEY_QUIZ,
                    JSONArray().toString()
                )
            )

            val arr = CommonUtils.convertJSONArrayToArray(jsonArray)
            val excludeWords = PreferenceStorage.getPreferenceStringSet(context, "QUIZ_BLOCK_ABUSE_WORDS_KEY", setOf())
            if (excludeWords.isNotEmpty()) {
                val filteredQuestions = filterList(arr.toList(), excludeWords)
                filteredQuestions.toTypedArray()
            } else {
                arr
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            emptyArray()
        }
    }

    /**
     * Returns the stored custom questions with no block-word filtering; the value comes from the
     * return inside also, and a parse failure falls through to the empty array at the end.
     */
    fun getUserCustomQuestions(context: Context): Array<String> {

        try {

            val jsonArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY,
                    JSONArray().toString()
                )
            )
            return Array(jsonArray.length()) {
                ""
            }.also {
                return CommonUtils.convertJSONArrayToArray(jsonArray)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return emptyArray()
    }

    /**
     * Quiz counterpart of getUserCustomQuestions, reading the quiz custom key.
     */
    fun getUserCustomQuestionsQuiz(context: Context): Array<String> {

        try {

            val jsonArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY_QUIZ,
                    JSONArray().toString()
                )
            )
            return Array(jsonArray.length()) {
                ""
            }.also {
                return CommonUtils.convertJSONArrayToArray(jsonArray)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return emptyArray()
    }

    /**
     * Merges questions into the stored general list, and the whole array is written back in one
     * call.
     */
    fun saveAutoCompleteQuestions(context: Context, questions: ArrayList<String>) {

        try {

            val preferenceArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_QUESTIONS_KEY,
                    JSONArray().toString()
                )
            )

            for (question in questions) {

                var exists = false

                // The scan covers entries appended earlier in this same call, so duplicates inside
                // questions are also kept once. For example, stored ["How old?"] plus input ["how
                // old?", "Why?", "WHY?"] gives ["How old?", "Why?"]: the first spelling wins. Each
                // check is linear in the list size.
                for (j in 0 until preferenceArray.length()) {
                    if (preferenceArray.getString(j).equals(question, ignoreCase = true)) {
                        exists = true
                        break
                    }
                }

                if (!exists)
                    preferenceArray.put(question)
            }

            // The write comes after the loop, so a JSONException while parsing or scanning leaves
            // the stored list unchanged.
            PreferenceStorage.setPreferenceString(
                context,
                AUTOCOMPLETE_QUESTIONS_KEY,
                preferenceArray.toString()
            )

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * Same merge as saveAutoCompleteQuestions, applied to the quiz list.
     */
    fun saveAutoCompleteQuestionsQuiz(context: Context, questions: ArrayList<String>) {

        try {

            val preferenceArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_QUESTIONS_KEY_QUIZ,
                    JSONArray().toString()
                )
            )

            for (question in questions) {

                var exists = false

                for (j in 0 until preferenceArray.length()) {
                    if (preferenceArray.getString(j).equals(question, ignoreCase = true)) {
                        exists = true
                        break
                    }
                }

                if (!exists)
                    preferenceArray.put(question)
            }

            PreferenceStorage.setPreferenceString(
                context,
                AUTOCOMPLETE_QUESTIONS_KEY_QUIZ,
                preferenceArray.toString()
            )

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * Same merge, applied to the user custom list.
     */
    fun saveUserCustomQuestions(context: Context, questions: ArrayList<String>) {

        try {

            val preferenceArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY,
                    JSONArray().toString()
                )
            )

            for (question in questions) {

                var exists = false

                for (j in 0 until preferenceArray.length()) {
                    if (preferenceArray.getString(j).equals(question, ignoreCase = true)) {
                        exists = true
                        break
                    }
                }

                if (!exists)
                    preferenceArray.put(question)
            }

            PreferenceStorage.setPreferenceString(
                context,
                AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY,
                preferenceArray.toString()
            )

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    /**
     * Same merge, applied to the user custom quiz list.
     */
    fun saveUserCustomQuestionsQuiz(context: Context, questions: ArrayList<String>) {

        try {

            val preferenceArray = JSONArray(
                PreferenceStorage.getPreferenceString(
                    context,
                    AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY_QUIZ,
                    JSONArray().toString()
                )
            )

            for (question in questions) {

                var exists = false

                for (j in 0 until preferenceArray.length()) {
                    if (preferenceArray.getString(j).equals(question, ignoreCase = true)) {
                        exists = true
                        break
                    }
                }

                if (!exists)
                    preferenceArray.put(question)
            }

            PreferenceStorage.setPreferenceString(
                context,
                AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY_QUIZ,
                preferenceArray.toString()
            )

        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }
    /**
     * Each key string equals its constant's name; changing a string orphans data already stored
     * under the old key.
     */
    companion object {

        const val AUTOCOMPLETE_QUESTIONS_KEY = "AUTOCOMPLETE_QUESTIONS_KEY"
        const val AUTOCOMPLETE_QUESTIONS_KEY_QUIZ = "AUTOCOMPLETE_QUESTIONS_KEY_QUIZ"
        const val AUTOCOMPLETE_QUESTIONS_KEY_FLAG = "AUTOCOMPLETE_QUESTIONS_KEY_FLAG"
        const val AUTOCOMPLETE_QUESTIONS_KEY_FLAG_QUIZ = "AUTOCOMPLETE_QUESTIONS_KEY_FLAG_QUIZ"
        const val AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY = "AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY"
        const val AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY_QUIZ = "AUTOCOMPLETE_USER_CUSTOM_QUESTIONS_KEY_QUIZ"

    }
}
