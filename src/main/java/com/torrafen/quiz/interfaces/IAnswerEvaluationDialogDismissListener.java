/*
 * One-method callback, so Kotlin callers can pass a lambda for it.
 */
package com.torrafen.quiz.interfaces;

import org.json.JSONArray;

public interface IAnswerEvaluationDialogDismissListener {
  /**
   * Called when the evaluation dialog closes, with the respondents' answers as they stand after it.
   */
  void onDismissEvent(JSONArray respondentArray);
}
