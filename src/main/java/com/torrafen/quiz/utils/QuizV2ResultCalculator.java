/*
 * Scores one quiz submission against its questions and returns the totals in marks: total,
 * correct, correct_percentage, wrong, skipped and an is_evaluated flag. Each non-section question
 * is matched to the first answer with the same question_id and judged by that answer's type. Its
 * marks are then added to correct, wrong or skipped. When choice and short-text answers are graded
 * here, the awarded marks are written back into the answers array, so the caller's array is
 * changed.
 */
package com.torrafen.quiz.utils;

import com.torrafen.controllers.util.Helper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizV2ResultCalculator {

  public JSONObject calculateResult(JSONArray questions, JSONArray answers) throws JSONException {
    boolean isEvaluated = true;
    int total = 0;
    int correct = 0;
    int wrong = 0;
    int skipped = 0;
    for (int i = 0; i < questions.length(); i++) {
      JSONObject question = questions.getJSONObject(i);
      // A SECTION question is a heading: it counts toward no total, and the questions after it do.
      if (question.getString("type").equals("SECTION")) {
        continue;
      }
      total += question.getInt("marks");
      // Stays true unless a branch accepts an answer, so an unanswered question, or an empty
      // choice or text answer, counts as skipped.
      boolean isSkipped = true;
      for (int j = 0; j < answers.length(); j++) {
        JSONObject answer = answers.getJSONObject(j);
        if (question.getString("_id").equals(answer.getString("question_id"))) {
          if (answer.getString("type").equals("MULTIPLE_CHOICE") || answer.getString("type").equals("DROPDOWN_CHOICE")) {
            if (answer.has("choice") && answer.getString("choice").length() > 0) {
              isSkipped = false;
              int correctResult = this.evaluateChoiceAnswer(question.getJSONArray("choices"), answer.getString("choice"));
              List<Integer> marks = assignMark(correctResult, correct, question, j, wrong, answers);
              correct = marks.get(0);
              wrong = marks.get(1);
            }
          } else if (answer.getString("type").equals("SHORT_TEXT")) {
            // Marks already on the answer, such as those written back by assignMark on an earlier
            // run, are added to correct without regrading.
            if (answer.has("marks")) {
              isSkipped = false;
              correct += answer.getInt("marks");
            } else if (answer.has("text") && answer.getString("text").length() > 0) {
              isSkipped = false;
              int correctResult = this.evaluateTextAnswer(question.getString("correct_answer"), answer.getString("text"));
              List<Integer> marks = assignMark(correctResult, correct, question, j, wrong, answers);
              correct = marks.get(0);
              wrong = marks.get(1);
            }
          } else if (question.getString("type").equals("LONG_TEXT")) {
            isSkipped = false;
            // A long answer without marks still counts as answered, but it clears is_evaluated for
            // the whole result.
            if (!answer.has("marks")) {
              isEvaluated = false;
            } else {
              correct += answer.getInt("marks");
            }
          }
          // only the first answer matching the question is considered
          break;
        }
      }

      if (isSkipped) {
        // Example: with questions worth 2 and 3, where the first is answered correctly and the
        // second left blank, the result is total 5, correct 2, wrong 0 and skipped 3.
        skipped += question.getInt("marks");
      }
    }

    JSONObject result = new JSONObject();
    result.put("total", total);
    result.put("correct", correct);
    result.put("correct_percentage", Helper.calculatePercentage(total, correct));
    result.put("wrong", wrong);
    result.put("skipped", skipped);
    result.put("is_evaluated", isEvaluated);
    return result;
  }

  private int evaluateChoiceAnswer(JSONArray choices, String selectedChoiceId) throws JSONException {
    for (int c = 0; c < choices.length(); c++) {
      JSONObject choice = choices.getJSONObject(c);
      // A choice is correct when its entry carries an is_answer key; the key's value is not read.
      if (choice.getString("_id").toString().equals(selectedChoiceId) && choice.has("is_answer")) {
        return 1;
      }
    }
    return 0;
  }

  private int evaluateTextAnswer(String correctAnswer, String givenAnswer) {
    // The comparison is exact and case-sensitive, so "Paris" against "paris" scores 0.
    if (correctAnswer.equals(givenAnswer)) {
      return 1;
    }
    return 0;
  }

  /**
   * Java passes the counters by value, so the updated values come back as a two-element list:
   * index 0 is correct and index 1 is wrong.
   */
  private List<Integer> assignMark(int result, int correct, JSONObject question, int i, int wrong, JSONArray answers) throws JSONException {
    List<Integer> marks = new ArrayList<>();
    if (result == 1) {
      correct += question.getInt("marks");
      // Writing marks onto the answer lets a later calculation take the SHORT_TEXT marks path
      // instead of comparing the text again.
      answers.getJSONObject(i).put("marks", question.getInt("marks"));
    } else if (result == 0) {
      wrong += question.getInt("marks");
      answers.getJSONObject(i).put("marks", 0);
    }

    marks.add(correct);
    marks.add(wrong);

    return marks;
  }
}
