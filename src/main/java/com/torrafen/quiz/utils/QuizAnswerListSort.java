/*
 * Sorts a JSON array of quiz answers in one of six orders and returns a new array. sort copies the
 * objects into a List and picks a Comparator over fields nested under quiz_data, or over
 * submit_time at the top level. It then sorts the List with Collections.sort and copies it into a
 * fresh JSONArray, so the input array keeps its order.
 */
package com.torrafen.quiz.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizAnswerListSort {

    public enum SORT_METHOD {
        ALPHABETICAL_ORDER,
        PERCENTAGE_ASCENDING,
        PERCENTAGE_DESCENDING,
        UNEVALUATED,
        EVALUATED,
        SUBMITTED_TIME
    }

    public JSONArray sort(JSONArray quizAnswerList, SORT_METHOD sortMethod) {
        List<JSONObject> list = convertJSONArrayToListArray(quizAnswerList);
        // Collections.sort is stable, so entries that compare equal keep their input order.
        switch (sortMethod) {
            case ALPHABETICAL_ORDER:
                sortByAlphabeticalOrder(list);
                break;
            case PERCENTAGE_ASCENDING:
            case PERCENTAGE_DESCENDING:
                sortByPercentage(list, sortMethod);
                break;
            case UNEVALUATED:
            case EVALUATED:
                sortByEvaluation(list, sortMethod);
                break;
            case SUBMITTED_TIME:
                sortBySubmittedTime(list);
                break;
        }

        JSONArray sortedQuizAnswerList = new JSONArray();
        for(int i=0; i < list.size(); i++) {
            sortedQuizAnswerList.put(list.get(i));
        }
        return sortedQuizAnswerList;
    }

    private void sortBySubmittedTime(List<JSONObject> list) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                try {
                    long submitTime1 = o1.getLong("submit_time");
                    long submitTime2 = o2.getLong("submit_time");
                    // The arguments are swapped to put the newest first: times 200 and 100 give
                    // Long.compare(100, 200) = -1, placing 200 ahead.
                    return Long.compare(submitTime2, submitTime1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An entry missing submit_time compares as equal to any other.
                return 0;
            }
        });
    }

    private void sortByAlphabeticalOrder(List<JSONObject> list) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                try {
                    String q1Answer = o1.getJSONObject("quiz_data").getJSONObject("user_info").getString("user_info_1");
                    String q2Answer = o2.getJSONObject("quiz_data").getJSONObject("user_info").getString("user_info_1");
                    // Lower-casing both names makes the order case-insensitive, so "bob" sorts
                    // before "Carol".
                    return q1Answer.toLowerCase().compareTo(q2Answer.toLowerCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    private void sortByPercentage(List<JSONObject> list, SORT_METHOD sortMethod) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                try {
                    // correct_percentage is stored as a string and parsed here. A missing or
                    // non-numeric value makes the pair compare as equal.
                    float p1 = Float.parseFloat(o1.getJSONObject("quiz_data").getJSONObject("results").getString("correct_percentage"));
                    float p2 = Float.parseFloat(o2.getJSONObject("quiz_data").getJSONObject("results").getString("correct_percentage"));

                    if(sortMethod == SORT_METHOD.PERCENTAGE_ASCENDING) {
                        return Float.compare(p1, p2);
                    } else {
                        // Swapping the arguments gives descending order, so 80 comes before 45.
                        return Float.compare(p2, p1);
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    private void sortByEvaluation(List<JSONObject> list, SORT_METHOD sortMethod) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                try {
                    boolean e1 = o1.getJSONObject("quiz_data").getJSONObject("results").getBoolean("is_evaluated");
                    boolean e2 = o2.getJSONObject("quiz_data").getJSONObject("results").getBoolean("is_evaluated");
                    if(sortMethod == SORT_METHOD.UNEVALUATED) {
                        // Boolean.compare(false, true) is -1, so UNEVALUATED puts answers that are
                        // not yet evaluated first. EVALUATED swaps the arguments to put them last.
                        return Boolean.compare(e1, e2);
                    } else {
                        return Boolean.compare(e2, e1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    private List<JSONObject> convertJSONArrayToListArray(JSONArray quizAnswerList) {
        List<JSONObject> result = new ArrayList<>();
        try {
            // The first element that is not an object ends the copy, so it and every later element
            // are left out of the result.
            for(int i=0; i<quizAnswerList.length(); i++) {
                result.add(quizAnswerList.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
