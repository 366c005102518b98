/*
 * Filters and searches form responses held as org.json arrays. Each respondent object carries
 * "submit_time", a "responses" array of answers with "question_id" and "type", and for quizzes
 * "quiz_data". Question filters turn each answer into text with getIndividualResponseText, looking
 * up choice labels in the questions array, then compare that text with isResponseGotFiltered and
 * isFilteredDataPresent. getSearchResults looks for a substring in text answers, choice labels,
 * "others" text and optionally user info, and adds each respondent at most once. The class keeps
 * no fields, but isFilteredDataPresent rewrites the text of the filter it is given.
 */
package com.torrafen.controllers.util;

import com.torrafen.models.FilterModel;
import com.torrafen.models.FilterResults;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFilter {

    /**
     * Filters run in list order. A QUESTION filter narrows the indexes left by the previous
     * result, while a TIME filter scans all responses again and replaces the earlier result. So
     * [QUESTION, TIME] drops the question narrowing, and [TIME, QUESTION] keeps both. Models other
     * than these two are skipped.
     */
    public FilterResults getFilteredResponses(ArrayList<FilterModel> filters, JSONArray responses, JSONArray questions) {
        FilterResults filterResults = new FilterResults();

        // Any exception, such as a missing key or a non-numeric submit_time, stops the loop; the
        // result stays as returned by the last filter that finished.
        try {
            for (int i = 0; i < filters.size(); i++) {
                if (filters.get(i).model.equals("QUESTION")) {
                    filterResults = getQuestionBasedFilterRespondentIndex(filterResults.filteredIndexes, filters.get(i), responses, questions);
                } else if (filters.get(i).model.equals("TIME")) {
                    filterResults = getTimeBasedFilterRespondentIndex(filters.get(i), responses);
                }
            }
        } catch (Exception ignored) {
        }

        return filterResults;
    }

    /**
     * For each incoming index, scans that respondent's answers for one whose question_id equals
     * the filter's, ignoring case. The respondent is added at most once and input order is kept.
     * The result's fields are set only when some respondent matches; otherwise they keep the
     * values FilterResults starts with.
     */
    public FilterResults getQuestionBasedFilterRespondentIndex(ArrayList<Integer> filteredIndexes,
                                                               FilterModel filter, JSONArray responses,
                                                               JSONArray questions) throws JSONException {
        ArrayList<Integer> indexes = new ArrayList<>();
        JSONArray filteredResponses = new JSONArray();
        FilterResults filterResults = new FilterResults();
        for (int i = 0; i < filteredIndexes.size(); i++) {
            int filteredIndex = filteredIndexes.get(i);
            for (int j = 0; j < responses.getJSONObject(filteredIndex).getJSONArray("responses").length(); j++) {
                JSONObject response = (JSONObject) responses.getJSONObject(filteredIndex).getJSONArray("responses").get(j);
                if (response.getString("question_id").equalsIgnoreCase(filter.questionId)) {
                    if (isResponseGotFiltered(filter, getIndividualResponseText(response, questions), response.getString("type"))) {
                        indexes.add(filteredIndex);
                        filteredResponses.put(responses.getJSONObject(filteredIndex));
                        filterResults.filteredIndexes = indexes;
                        filterResults.filteredArray = filteredResponses;
                        // Stops at the first passing answer so the same respondent is not added
                        // twice.
                        break;
                    }
                }
            }
        }
        return filterResults;
    }

    /**
     * Under NOT EQUAL TO, every text value must differ from the filter text. Under any other
     * filter type, one matching value makes the result true. An empty list gives false.
     */
    public boolean isResponseGotFiltered(FilterModel filter, ArrayList<String> responseText, String type) {
        // Matching values are found in one of two ways. Under EQUAL TO or CONTAINS, the loop ends
        // at the first true value; under NOT EQUAL TO, it ends at the first false value. Example
        // with NOT EQUAL TO "red" over [blue, red]: blue gives true, red gives false and stops, so
        // the result is false.
        boolean matchFlag = false;
        for (int i = 0; i < responseText.size(); i++) {
            if (responseText.get(i).equalsIgnoreCase("")) {
                matchFlag = false;
            }
            if (type.equals("CHECKBOX_CHOICE")) {
                if (filter.type.equals("NOT EQUAL TO")) {
                    matchFlag = isFilteredDataPresent(filter, responseText.get(i), type);
                    if (!matchFlag) {
                        break;
                    }
                } else {
                    // Every outer pass checks all values again, so once any value matches the flag
                    // stays true for the rest of the loop.
                    for (int j = 0; j < responseText.size(); j++) {
                        if (isFilteredDataPresent(filter, responseText.get(j), type)) {
                            matchFlag = true;
                        }
                    }
                }
            } else {
                matchFlag = isFilteredDataPresent(filter, responseText.get(i), type);
                // Breaks when the flag differs from whether the filter is NOT EQUAL TO, i.e. on a
                // match for EQUAL TO or CONTAINS and on a mismatch for NOT EQUAL TO.
                if (matchFlag != filter.type.equals("NOT EQUAL TO")) {
                    break;
                }
            }
        }
        return matchFlag;
    }


    /**
     * Turns one answer into the texts a filter compares against. Checkbox and single-choice
     * answers give choice labels, found by matching the question's _id and then the choice _id.
     * Text-like types give their "text" field. Any other type gives an empty list, which
     * isResponseGotFiltered treats as no match. Duplicate entries do not change the any-match and
     * all-differ checks.
     */
    public ArrayList<String> getIndividualResponseText(JSONObject response, JSONArray questions) throws JSONException {
        ArrayList<String> text = new ArrayList<>();
        if (response.getString("type").equalsIgnoreCase("CHECKBOX_CHOICE")) {
            for (int i = 0; i < questions.length(); i++) {
                if (response.getString("question_id").equalsIgnoreCase(questions.getJSONObject(i).getString("_id"))) {
                    JSONArray questionChoices = questions.getJSONObject(i).getJSONArray("choices");
                    for (int j = 0; j < questionChoices.length(); j++) {
                        // With no ticked choice but an "others" value, that text is added once for
                        // every choice of the question.
                        if (response.has("others") && response.getJSONArray("choices").length() == 0) {
                            text.add(response.getString("others"));
                        }
                        // Example: question choices A (_id a) and B (_id b), answer choices [b]
                        // and others "x". Pass A adds "x" because b is not a, and pass B adds "B",
                        // giving [x, B].
                        for (int k = 0; k < response.getJSONArray("choices").length(); k++) {
                            if (response.getJSONArray("choices").length() > 0 && response.getJSONArray("choices").getString(k).equalsIgnoreCase(questionChoices.getJSONObject(j).getString("_id"))) {
                                text.add(questionChoices.getJSONObject(j).getString("label"));
                            } else if (response.has("others")) {
                                text.add(response.getString("others"));
                            }
                        }
                    }
                }
            }
        } else if (response.getString("type").equalsIgnoreCase("MULTIPLE_CHOICE") || response.getString("type").equalsIgnoreCase("DROPDOWN_CHOICE") || response.getString("type").equalsIgnoreCase("STAR_RATING_SCALE")) {
            // Adds the label of the chosen choice, plus the "others" text once for each choice
            // that was not chosen.
            for (int i = 0; i < questions.length(); i++) {
                if (response.getString("question_id").equalsIgnoreCase(questions.getJSONObject(i).getString("_id"))) {
                    JSONArray questionChoices = questions.getJSONObject(i).getJSONArray("choices");
                    for (int j = 0; j < questionChoices.length(); j++) {
                        if (response.has("choice") && response.getString("choice").equalsIgnoreCase(questionChoices.getJSONObject(j).getString("_id"))) {
                            text.add(questionChoices.getJSONObject(j).getString("label"));
                        } else if (response.has("others")) {
                            text.add(response.getString("others"));
                        }
                    }
                }
            }
        } else if (response.getString("type").equalsIgnoreCase("SHORT_TEXT") || response.getString("type").equalsIgnoreCase("LONG_TEXT") || response.getString("type").equalsIgnoreCase("EMAIL") || response.getString("type").equalsIgnoreCase("NUMBER") || response.getString("type").equalsIgnoreCase("DATE") || response.getString("type").equalsIgnoreCase("TIME")) {
            // Text, email, number, date and time answers are compared through their raw "text"
            // value.
            text.add(response.getString("text"));
        }

        return text;
    }

    /**
     * Only QUESTION filters can match; any other model, or a filter type outside the three cases,
     * returns false.
     */
    public boolean isFilteredDataPresent(FilterModel filter, String responseText, String type) {
        if (filter.model.equals("QUESTION")) {
            // line breaks in the filter text are compared as spaces
            filter.text = filter.text.replaceAll("\r\n|\n|\r", " ");
            // All comparisons ignore case: EQUAL TO compares whole strings and CONTAINS
            // substrings, so CONTAINS "Red" matches "dark red".
            switch (filter.type) {
                case "EQUAL TO":
                    if (responseText.toLowerCase().equals(filter.text.toLowerCase())) {
                        return true;
                    }
                    break;
                case "CONTAINS":
                    if (responseText.toLowerCase().contains(filter.text.toLowerCase())) {
                        return true;
                    }
                    break;
                case "NOT EQUAL TO":
                    if (type.equals("CHECKBOX_CHOICE")) {
                        boolean responseFlag = false;
                        // The loop repeats one whole-string comparison, once per character. For an
                        // empty response text it never runs, so the result is true even when the
                        // filter text is also empty.
                        for (int i = 0; i < responseText.length(); i++) {
                            if (responseText.toLowerCase().equalsIgnoreCase(filter.text.toLowerCase())) {
                                responseFlag = true;
                                break;
                            }
                        }
                        if (!responseFlag) {
                            return true;
                        }
                    } else {
                        if (!responseText.toLowerCase().equalsIgnoreCase(filter.text.toLowerCase())) {
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    public FilterResults getTimeBasedFilterRespondentIndex(FilterModel filter, JSONArray responses) throws JSONException {
        ArrayList<Integer> indexes = new ArrayList<>();
        JSONArray filteredResponses = new JSONArray();
        FilterResults filterResults = new FilterResults();

        // A non-numeric submit_time throws NumberFormatException, which ends getFilteredResponses
        // through its catch.
        for (int i = 0; i < responses.length(); i++) {
            String responseTime = responses.getJSONObject(i).getString("submit_time");
            // A zero to bound means open-ended: only from applies, so from=0 with to=0 keeps every
            // response.
            if (filter.time.to == 0) {
                if (Long.parseLong(responseTime) >= filter.time.from) {
                    indexes.add(i);
                    filteredResponses.put(responses.getJSONObject(i));
                }
            } else {
                // From is inclusive and to is exclusive: with from 100 and to 200, times 100 and
                // 199 are kept and 200 is dropped.
                if (Long.parseLong(responseTime) >= filter.time.from && Long.parseLong(responseTime) < filter.time.to) {
                    indexes.add(i);
                    filteredResponses.put(responses.getJSONObject(i));
                }
            }
        }
        filterResults.filteredIndexes = indexes;
        filterResults.filteredArray = filteredResponses;
        return filterResults;
    }

    /**
     * Case-insensitive substring search over every respondent; the result keeps respondents in
     * their original order, each once. An empty search string matches as soon as any compared
     * value is reached, since every string contains "".
     */
    public JSONArray getSearchResults(JSONArray questions, JSONArray respondents, String searchString,
                                      boolean isShowUserDetailsEnabled) {
        JSONArray searchResultsArray = new JSONArray();
        ArrayList<Integer> indexList = new ArrayList<>();
        // line breaks in the search text are compared as spaces
        searchString = searchString.replaceAll("\r\n|\n|\r", " ");

        // Any exception, such as a respondent without quiz_data while user details are on, ends
        // the scan and returns the matches so far. getStackTrace only reads the trace and does not
        // print it.
        try {
            for (int i = 0; i < respondents.length(); i++) {
                if (isShowUserDetailsEnabled) {
                    // With user details on, a respondent can match on the first user-info field
                    // alone, before any answer is checked.
                    String user_info = respondents.getJSONObject(i).getJSONObject("quiz_data").getJSONObject("user_info").getString("user_info_1");
                    if (user_info.toLowerCase().contains(searchString.toLowerCase())) {
                        checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                    }
                }
                JSONArray singleRespondent = respondents.getJSONObject(i).getJSONArray("responses");
                for (int j = 0; j < singleRespondent.length(); j++) {
                    // Text answers are checked once for every question in the questions array;
                    // checkExistingResponsesList keeps the repeats from adding the respondent
                    // again.
                    for (int k = 0; k < questions.length(); k++) {
                        if (singleRespondent.getJSONObject(j).getString("type").equalsIgnoreCase("LONG_TEXT") || singleRespondent.getJSONObject(j).getString("type").equalsIgnoreCase("SHORT_TEXT") || singleRespondent.getJSONObject(j).getString("type").equalsIgnoreCase("EMAIL") || singleRespondent.getJSONObject(j).getString("type").equalsIgnoreCase("DATE") || singleRespondent.getJSONObject(j).getString("type").equalsIgnoreCase("TIME") || singleRespondent.getJSONObject(j).getString("type").equalsIgnoreCase("NUMBER")) {
                            if (singleRespondent.getJSONObject(j).getString("text").toLowerCase().contains(searchString.toLowerCase())) {
                                checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                            }
                        } else if (questions.getJSONObject(k).getString("type").equalsIgnoreCase("MULTIPLE_CHOICE") || questions.getJSONObject(k).getString("type").equalsIgnoreCase("DROPDOWN_CHOICE") || questions.getJSONObject(k).getString("type").equalsIgnoreCase("STAR_RATING_SCALE")) {
                            for (int l = 0; l < questions.getJSONObject(k).getJSONArray("choices").length(); l++) {
                                // When the choice _id differs, only the answer's "others" text is
                                // searched, once per non-matching choice.
                                if (questions.getJSONObject(k).getJSONArray("choices").length() > 0 && singleRespondent.getJSONObject(j).has("choice") && questions.getJSONObject(k).getJSONArray("choices").getJSONObject(l).getString("_id").equalsIgnoreCase(singleRespondent.getJSONObject(j).getString("choice"))) {
                                    if (questions.getJSONObject(k).getJSONArray("choices").getJSONObject(l).getString("label").toLowerCase().contains(searchString.toLowerCase())) {
                                        checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                                    }
                                } else {
                                    if (singleRespondent.getJSONObject(j).has("others") && singleRespondent.getJSONObject(j).getString("others").toLowerCase().contains(searchString.toLowerCase())) {
                                        checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                                    }
                                }
                            }
                        } else if (questions.getJSONObject(k).getString("type").equalsIgnoreCase("CHECKBOX_CHOICE")) {
                            for (int l = 0; l < questions.getJSONObject(k).getJSONArray("choices").length(); l++) {
                                if (singleRespondent.getJSONObject(j).has("choices")) { //check for checkbox choices present in response or not
                                    for (int m = 0; m < singleRespondent.getJSONObject(j).getJSONArray("choices").length(); m++) {
                                        // Each ticked choice id is compared with choice l of
                                        // question k; its label is searched on a match, otherwise
                                        // the "others" text.
                                        if (questions.getJSONObject(k).getJSONArray("choices").length() > 0 && questions.getJSONObject(k).getJSONArray("choices").getJSONObject(l).getString("_id").equalsIgnoreCase(singleRespondent.getJSONObject(j).getJSONArray("choices").getString(m))) {
                                            if (questions.getJSONObject(k).getJSONArray("choices").getJSONObject(l).getString("label").toLowerCase().contains(searchString.toLowerCase())) {
                                                checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                                            }
                                        } else {
                                            if (singleRespondent.getJSONObject(j).has("others") && singleRespondent.getJSONObject(j).getString("others").toLowerCase().contains(searchString.toLowerCase())) {
                                                checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                                            }
                                        }
                                    }
                                    // The "others" text is checked again after the ticked choices,
                                    // so it is found even when no choice is ticked.
                                    if (singleRespondent.getJSONObject(j).has("others")) {
                                        if (singleRespondent.getJSONObject(j).getString("others").toLowerCase().contains(searchString.toLowerCase())) {
                                            checkExistingResponsesList(respondents, searchResultsArray, indexList, i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
        }

        return searchResultsArray;
    }

    /**
     * indexList records which respondents are already added, so each appears once and in the order
     * first found; contains scans the whole list on every call.
     */
    private void checkExistingResponsesList(JSONArray respondents, JSONArray searchResultsArray, ArrayList<Integer> indexList, int i) throws JSONException {
        if (!indexList.contains(i)) {
            indexList.add(i);
            searchResultsArray.put(respondents.getJSONObject(i));
        }
    }

    /**
     * Returns an empty string when the array is empty or its first item has no submit_time.
     */
    public String getFirstResponseSubmitTime(JSONArray array) {
        try {
            return array.getJSONObject(0).getString("submit_time");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs the same user-info substring test as getSearchResults but returns indexes. It needs the
     * {"formResponses":{"respondents":[...]}} wrapper, and it throws on a missing key instead of
     * stopping quietly.
     */
    public ArrayList<Integer> getRespondentUserInfoArray(JSONObject formResponses, String searchString) throws JSONException {
        JSONArray respondents = formResponses.getJSONObject("formResponses").getJSONArray("respondents");
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < respondents.length(); i++) {
            if (respondents.getJSONObject(i).getJSONObject("quiz_data").getJSONObject("user_info").getString("user_info_1").toLowerCase().contains(searchString.toLowerCase())) {
                indexes.add(i);
            }
        }
        return indexes;
    }

}
