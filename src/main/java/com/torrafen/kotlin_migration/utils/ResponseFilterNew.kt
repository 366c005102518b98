/*
 * Filters and searches survey respondents held as RespondentsItem lists, returning either matching
 * indexes with their respondents (FilterResultsKotlin) or a plain respondent list.
 * getFilteredResponses applies FilterModel entries in list order. A TIME filter picks from all
 * respondents by submit time, and a QUESTION filter narrows the indexes carried in the previous
 * result. For a QUESTION filter, each matching response is turned into label or text strings by
 * getIndividualResponseText and tested through isResponseGotFiltered and isFilteredDataPresent.
 * getSearchResults runs a free-text search over answers and deduplicates hits through
 * checkExistingResponsesList, and two helpers read raw JSON for the first submit time and for
 * user-info matches.
 */
package com.torrafen.kotlin_migration.utils

import com.torrafen.kotlin_migration.modules.FilterResultsKotlin
import com.torrafen.kotlin_migration.modules.QuestionsItem
import com.torrafen.kotlin_migration.modules.RespondentsItem
import com.torrafen.kotlin_migration.modules.ResponsesItem
import com.torrafen.models.FilterModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

/**
 * Declares no fields, so results depend only on the arguments passed in, though
 * isFilteredDataPresent writes back into the filter object it receives.
 */
class ResponseFilterNew {

    /**
     * Each filter's result replaces the previous one, so order matters. With [TIME, QUESTION] the
     * question filter checks only the time-matched indexes, while with [QUESTION, TIME] the final
     * result is the time match alone. Null entries and models other than QUESTION and TIME are
     * skipped.
     */
    fun getFilteredResponses(
        filterObjectList: ArrayList<out FilterModel?>,
        respondentArray: ArrayList<RespondentsItem>,
        questionArray: ArrayList<QuestionsItem>
    ): FilterResultsKotlin {
        var results = FilterResultsKotlin()
        val filteredArray = ArrayList<RespondentsItem>()

        // Any exception, such as NumberFormatException from a bad submit time or an index outside
        // respondentArray, ends the loop silently, and the result of the last filter that finished
        // is returned.
        try {
            for (set in filterObjectList.indices) {
                val filterObject = filterObjectList[set]
                if (filterObject != null && filterObject.model == "QUESTION") {
                    // Passes the indexes from the previous step, which is how successive QUESTION
                    // filters narrow each other.
                    results = getQuestionBasedFilterRespondentIndex(
                        results.filteredIndexes,
                        filterObject,
                        respondentArray,
                        questionArray
                    )
                } else if (filterObject != null && filterObject.model == "TIME") {
                    // Starts over from the full respondent list and ignores earlier results.
                    results = getTimeBasedFilterRespondentIndex(
                        filterObject,
                        respondentArray
                    )
                }
            }
        } catch (e: Exception) {
        }
        return results
    }

    /**
     * Keeps each carried index whose respondent has at least one response to
     * filterObject.questionId that passes the filter. For example, indexes [0, 2, 5] where only
     * respondent 2 passes give filteredIndexes [2] and filteredArray holding that respondent, in
     * the input order.
     */
    @Throws(JSONException::class)
    fun getQuestionBasedFilterRespondentIndex(
        filteredIndexes: ArrayList<Int>,
        filterObject: FilterModel,
        respondentArray: ArrayList<RespondentsItem>,
        questionArray: ArrayList<QuestionsItem>
    ): FilterResultsKotlin {
        val filteredIndex = ArrayList<Int>()
        val filteredResponses = ArrayList<RespondentsItem>()
        val results = FilterResultsKotlin()
        var i = 0
        while (i < filteredIndexes.size) {
            val index = filteredIndexes[i]
            // Every carried index must be a valid position in respondentArray, or
            // IndexOutOfBoundsException is thrown.
            val respondentObject = respondentArray[index]
            val responseArray = respondentObject.responses
            // A null responses list counts as zero responses, so the respondent is dropped.
            val responseCount = responseArray?.size ?: 0
            var j = 0
            while (j < responseCount) {
                if (respondentArray[index].responses!![j].questionId
                        .equals(filterObject.questionId, ignoreCase = true)
                ) {
                    val responseType = respondentArray[index].responses!![j].type
                    // A response with a null type fails without building its text.
                    val isResponseGotFiltered = responseType != null && isResponseGotFiltered(
                        filterObject,
                        getIndividualResponseText(
                            respondentArray[index].responses!![j],
                            questionArray
                        ),
                        responseType
                    )
                    if (isResponseGotFiltered) {
                        filteredIndex.add(index)
                        filteredResponses.add(respondentArray[index])
                        // These fields are set only on a match, so when nothing matches the
                        // returned object keeps the FilterResultsKotlin defaults.
                        results.filteredIndexes = filteredIndex
                        results.filteredArray = filteredResponses
                        // Stops at the first passing response so a respondent is added at most
                        // once.
                        break
                    }
                }
                j++
            }
            i++
        }
        return results
    }

    /**
     * With no entries the result is false. Under "NOT EQUAL TO", every entry must differ from the
     * filter text. Under any other type, any one matching entry makes it true.
     */
    fun isResponseGotFiltered(
        filterObject: FilterModel,
        responseText: ArrayList<String>,
        questionType: String
    ): Boolean {
        var isResponseFiltered = false

        for (rt in responseText.indices) {

            // a blank response (empty after trimming) clears the flag
            if (responseText[rt].trim().equals("", ignoreCase = true)) {
                isResponseFiltered = false
            }
            if (questionType == "CHECKBOX_CHOICE") {
                if (filterObject.type == "NOT EQUAL TO") {
                    isResponseFiltered =
                        isFilteredDataPresent(filterObject, responseText[rt], questionType)
                    if (!isResponseFiltered) {
                        break
                    }
                } else {
                    // Scans the whole list on each outer pass, so the outcome is simply whether
                    // any entry matches the filter text.
                    for (j in responseText.indices) {
                        if (isFilteredDataPresent(
                                filterObject,
                                responseText[j],
                                questionType
                            )
                        ) {
                            isResponseFiltered = true
                        }
                    }
                }
            } else {
                // For EQUAL TO with entries ["Red", "Blue"] and filter "blue", "Red" gives false
                // and the loop continues, then "Blue" gives true and the loop stops, returning
                // true. Under NOT EQUAL TO the same input stops at "Blue" with false.
                isResponseFiltered =
                    isFilteredDataPresent(filterObject, responseText[rt], questionType)
                if (isResponseFiltered != (filterObject.type == "NOT EQUAL TO")) {
                    break
                }
            }
        }
        return isResponseFiltered
    }

    /**
     * Turns one response into the strings compared against the filter: choice labels, the free
     * "others" text, or the typed text. The question is found by comparing questionId and id
     * case-insensitively.
     */
    @Throws(JSONException::class)
    fun getIndividualResponseText(
        summaryQuestionData: ResponsesItem,
        questionArray: ArrayList<QuestionsItem>
    ): ArrayList<String> {
        val arrayToReturn = ArrayList<String>()
        if (summaryQuestionData.type
                .equals("CHECKBOX_CHOICE", ignoreCase = true)
        ) { //multi select
            if (questionArray.size > 0) {
                // No break after the matching question, so each question sharing the id adds its
                // strings again.
                for (j in questionArray.indices) {
                    val questionObject = questionArray[j]
                    if (summaryQuestionData.questionId
                            .equals(questionObject.id, ignoreCase = true)
                    ) {
                        val choiceListLength = questionObject.choices?.size ?: 0

                        if (choiceListLength > 0) {
                            for (z in 0 until choiceListLength) {
                                // Adds the others text once per question choice when nothing is
                                // selected. A 3-choice question with no selection and others "x"
                                // yields ["x", "x", "x"].
                                if (summaryQuestionData.others != null && summaryQuestionData.choices.size == 0) {
                                    arrayToReturn.add(summaryQuestionData.others!!)
                                }

                                // a selected choice matching the z-th question choice adds its label,
                                // every other selected choice adds the 'other' text when present
                                val mutipleObj = summaryQuestionData.choices

                                if (mutipleObj.size > 0) {
                                    for (multipleLength in mutipleObj.indices) {
                                        if (summaryQuestionData.choices.size > 0 && summaryQuestionData.choices[multipleLength].equals(
                                                questionObject.choices?.get(z)?.id,
                                                ignoreCase = true
                                            )
                                        ) {
                                            // A null label makes continue skip to the next
                                            // selected choice.
                                            arrayToReturn.add(
                                                questionObject.choices?.get(z)?.label ?: continue
                                            )
                                        } else {
                                            if (summaryQuestionData.others != null) {
                                                arrayToReturn.add(summaryQuestionData.others!!)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (summaryQuestionData.type
                .equals("MULTIPLE_CHOICE", ignoreCase = true) || summaryQuestionData.type
                .equals("DROPDOWN_CHOICE", ignoreCase = true)
            || summaryQuestionData.type
                .equals("STAR_RATING_SCALE", ignoreCase = true)
        ) {
            if (questionArray.size > 0) {
                for (j in questionArray.indices) {
                    val questionObject = questionArray[j]
                    if (summaryQuestionData.questionId
                            .equals(questionObject.id, ignoreCase = true)
                    ) {
                        val choiceListLength = questionObject.choices?.size ?: 0
                        if (choiceListLength > 0) {
                            // For a 3-choice question where the answer is the second choice and
                            // others is "x", the result is ["x", label2, "x"]. With others null it
                            // is just [label2].
                            for (z in 0 until choiceListLength) {
                                //if column is selected
                                if (summaryQuestionData.choice != null && summaryQuestionData.choice
                                        .equals(
                                            questionObject.choices?.get(z)?.id,
                                            ignoreCase = true
                                        )
                                ) {
                                    arrayToReturn.add(
                                        questionObject.choices?.get(z)?.label ?: continue
                                    )
                                } else {
                                    if (summaryQuestionData.others != null) {
                                        arrayToReturn.add(summaryQuestionData.others!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if (summaryQuestionData.type
                .equals("SHORT_TEXT", ignoreCase = true) || summaryQuestionData.type
                .equals("LONG_TEXT", ignoreCase = true) || summaryQuestionData.type
                .equals("EMAIL", ignoreCase = true) || summaryQuestionData.type
                .equals("NUMBER", ignoreCase = true) || summaryQuestionData.type
                .equals("DATE", ignoreCase = true) || summaryQuestionData.type
                .equals("TIME", ignoreCase = true)
        ) {
            // A null text adds nothing. Types outside all three groups also return an empty list,
            // so isResponseGotFiltered reports false for them.
            summaryQuestionData.text?.let { arrayToReturn.add(it) }
        }
        return arrayToReturn
    }

    fun isFilteredDataPresent(
        filterObject: FilterModel,
        responseText: String,
        questionType: String
    ): Boolean {
        // Filters whose model is not QUESTION never match.
        if (filterObject.model == "QUESTION") {
            // The assignment stores the result back on the filter object, so later calls see the
            // rewritten text.
            filterObject.text = filterObject.text.replace(
                "/(\r\n|\n|\r)/gm", " "
            )
            when (filterObject.type) {
                "EQUAL TO" -> if (responseText.lowercase(Locale.getDefault()).trim() == filterObject.text.lowercase(
                        Locale.getDefault()
                    ).trim()
                ) {
                    return true
                }

                "CONTAINS" -> if (responseText.lowercase(Locale.getDefault()).trim()
                        .contains(filterObject.text.lowercase(Locale.getDefault()).trim())
                ) {
                    return true
                }

                "NOT EQUAL TO" -> {
                    var found = false
                    if (questionType == "CHECKBOX_CHOICE") {
                        for (i in responseText.indices) {
                            if (responseText.lowercase(Locale.getDefault()).trim()
                                    .equals(
                                        filterObject.text.lowercase(Locale.getDefault())
                                            .trim(),
                                        ignoreCase = true
                                    )
                            ) {
                                found = true
                                break
                            }
                        }
                        if (!found) {
                            return true
                        }
                    } else {
                        if (!responseText.lowercase(Locale.getDefault()).trim()
                                .equals(
                                    filterObject.text.lowercase(Locale.getDefault())
                                        .trim(),
                                    ignoreCase = true
                                )
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * When to is non-zero the window is half-open: with from = 100 and to = 200, a submit time of
     * 100 matches and 200 does not. If to is 0 only the lower bound applies, so from = 0 with to = 0
     * keeps every response. submitTime must parse as a Long, or NumberFormatException propagates.
     */
    @Throws(JSONException::class)
    fun getTimeBasedFilterRespondentIndex(
        filterObject: FilterModel,
        respondentArray: ArrayList<RespondentsItem>
    ): FilterResultsKotlin {
        // matchedIndex holds positions in the full respondentArray, with result in the same order.
        val matchedIndex = ArrayList<Int>()
        val result = ArrayList<RespondentsItem>()
        val filterResult = FilterResultsKotlin()
        val respLength = respondentArray.size
        if (respLength > 0) {
            for (i in 0 until respLength) {
                val submitTime = respondentArray[i].submitTime.toString()
                // A to of 0 acts as "no upper bound".
                if (filterObject.time.to != 0L) {
                    if (submitTime.toLong() >= filterObject.time.from && submitTime.toLong() < filterObject.time.to) {
                        matchedIndex.add(i)
                        result.add(respondentArray[i])
                    }
                } else {
                    if (submitTime.toLong() >= filterObject.time.from) {
                        matchedIndex.add(i)
                        result.add(respondentArray[i])
                    }
                }
            }
        }
        filterResult.filteredIndexes = matchedIndex
        filterResult.filteredArray = result
        return filterResult
    }

    /**
     * Keeps searchResponses and searchResultArray parallel and free of duplicates, so each
     * respondent appears once, at the position of its first hit. The contains check is a linear
     * scan.
     */
    private fun checkExistingResponsesList(
        respondentArray: ArrayList<RespondentsItem>,
        searchResultArray: ArrayList<RespondentsItem>,
        searchResponses: ArrayList<Int>,
        k: Int
    ) {
        if (!searchResponses.contains(k)) {
            searchResponses.add(k)
            searchResultArray.add(respondentArray[k])
        }
    }

    /**
     * Case-insensitive substring search over each respondent's answers, returning respondents in
     * their original order. For example, str "blu" finds a text answer "Blue sky" or a chosen
     * label "Blue".
     */
    fun getSearchResults(respondentArray: ArrayList<RespondentsItem>,
                         questionArray: ArrayList<QuestionsItem>,
                         str: String): ArrayList<RespondentsItem> {
        val searchResultArray = ArrayList<RespondentsItem>()
        val searchResponses = ArrayList<Int>()
        for (k in respondentArray.indices) {
            // A null responses list makes this cast throw.
            val responseArray = respondentArray[k].responses as ArrayList
            for (s in responseArray.indices) {
                // Each response is checked once per question, and duplicates are absorbed by
                // checkExistingResponsesList. When questionArray is empty nothing is searched, not
                // even text answers.
                for (j in questionArray.indices) {
                    val type = responseArray[s].type
                    // Free-text types are chosen by the response's own type and searched in its
                    // text.
                    if (type.equals(
                            "LONG_TEXT",
                            ignoreCase = true
                        ) || type.equals("SHORT_TEXT", ignoreCase = true) || type.equals(
                            "EMAIL",
                            ignoreCase = true
                        ) || type.equals("DATE", ignoreCase = true) || type.equals(
                            "TIME",
                            ignoreCase = true
                        ) || type.equals("NUMBER", ignoreCase = true)
                    ) {
                        if (responseArray[s].text?.contains(str, ignoreCase = true) == true) {
                            checkExistingResponsesList(
                                respondentArray,
                                searchResultArray,
                                searchResponses,
                                k
                            )
                        }
                    } else if (questionArray[j].type.equals(
                            "MULTIPLE_CHOICE",
                            ignoreCase = true
                        ) || questionArray[j].type
                            .equals("DROPDOWN_CHOICE", ignoreCase = true) || questionArray[j].type
                            .equals("STAR_RATING_SCALE", ignoreCase = true)
                    ) {
                        // The choice branches go by question j's type and do not match it to the
                        // response's questionId, so a response's choice is compared with the
                        // choices of every choice-type question. A null choices list here throws.
                        val choiceLength = questionArray[j].choices?.size!!
                        if (choiceLength > 0) {
                            for (n in 0 until choiceLength) {
                                // A choice equal to choice n's id is searched through that
                                // choice's label.
                                if (questionArray[j].choices!!.size > 0 && responseArray[s].choice != null && !responseArray[s].choice!!.isEmpty() && questionArray[j].choices?.get(n)?.id.equals(
                                        responseArray[s].choice, ignoreCase = true
                                    )
                                ) {
                                    if (questionArray[j].choices?.get(n)?.label?.lowercase(Locale.getDefault())
                                            ?.contains(str.lowercase(Locale.getDefault())) == true
                                    ) {
                                        checkExistingResponsesList(
                                            respondentArray,
                                            searchResultArray,
                                            searchResponses,
                                            k
                                        )
                                    }
                                } else {
                                    // Any other pairing searches the others text instead.
                                    if (!responseArray[s].others.isNullOrEmpty() && responseArray[s].others?.lowercase(Locale.getDefault())
                                            ?.contains(str.lowercase(Locale.getDefault())) == true
                                    ) {
                                        checkExistingResponsesList(
                                            respondentArray,
                                            searchResultArray,
                                            searchResponses,
                                            k
                                        )
                                    }
                                }
                            }
                        }
                    } else if (questionArray[j].type
                            .equals("CHECKBOX_CHOICE", ignoreCase = true)
                    ) {
                        // For checkbox questions, every selected id is compared with every
                        // question choice, checking the label on a match and the others text
                        // otherwise.
                        val choiceLength = questionArray[j].choices!!.size
                        if (choiceLength > 0) {
                            for (k2 in 0 until choiceLength) {
                                if (!responseArray[s].choices.isEmpty()) {
                                    val answerLength = responseArray[s].choices.size
                                    if (answerLength > 0) {
                                        for (z in 0 until answerLength) {
                                            if (questionArray[j].choices!!.size > 0 && questionArray[j].choices!![k2]?.id
                                                    .equals(
                                                        responseArray[s].choices[z],
                                                        ignoreCase = true
                                                    )
                                            ) {
                                                // A null label on a matching choice throws at the
                                                // not-null assertion.
                                                if (questionArray[j].choices!![k2]?.label?.lowercase(Locale.getDefault())!!
                                                        .contains(
                                                            str.lowercase(Locale.getDefault())
                                                        )
                                                ) {
                                                    checkExistingResponsesList(
                                                        respondentArray,
                                                        searchResultArray,
                                                        searchResponses,
                                                        k
                                                    )
                                                }
                                            } else {
                                                if (!responseArray[s].others.isNullOrEmpty() && responseArray[s].others!!.lowercase(
                                                        Locale.getDefault()
                                                    )
                                                        .contains(str.lowercase(Locale.getDefault()))
                                                ) {
                                                    checkExistingResponsesList(
                                                        respondentArray,
                                                        searchResultArray,
                                                        searchResponses,
                                                        k
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // Checks others again once per question choice, but only when
                                    // at least one choice is selected.
                                    if (!responseArray[s].others.isNullOrEmpty() && responseArray[s].others!!.lowercase(Locale.getDefault())
                                            .contains(str.lowercase(Locale.getDefault()))
                                    ) {
                                        checkExistingResponsesList(
                                            respondentArray,
                                            searchResultArray,
                                            searchResponses,
                                            k
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return searchResultArray
    }

    //first response date time
    fun getFirstResponseSubmitTime(respondentArray: JSONArray): String {
        var date = ""
        try {
            val jsonObject = respondentArray.getJSONObject(0)
            date = jsonObject.getString("submit_time")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Returns the indexes of respondents whose
     * formResponses.respondents[k].quiz_data.user_info.user_info_1 contains text, ignoring case.
     * Any missing object or key along that path throws JSONException to the caller. An empty text
     * matches every respondent.
     */
    @Throws(JSONException::class)
    fun getRespondentUserInfoArray(response: JSONObject, text: String): ArrayList<Int> {
        val respondentArray =
            response.getJSONObject("formResponses").getJSONArray("respondents")
        val searchResultArray = ArrayList<Int>()
        val length = respondentArray.length()
        if (length > 0) {

            // matches the searched text against each respondent's user_info_1
            for (k in 0 until length) {
                val userInfoString =
                    respondentArray.getJSONObject(k).getJSONObject("quiz_data")
                        .getJSONObject("user_info")
                        .getString("user_info_1")
                if (userInfoString.lowercase(Locale.getDefault())
                        .contains(text.lowercase(Locale.getDefault()))
                ) {
                    searchResultArray.add(k)
                }
            }
        }

        return searchResultArray
    }
}
