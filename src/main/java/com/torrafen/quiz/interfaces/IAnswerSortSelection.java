/*
 * One-method callback carrying a SORT_METHOD; Kotlin callers can pass a lambda for it.
 */
package com.torrafen.quiz.interfaces;

import com.torrafen.quiz.utils.QuizAnswerListSort;

public interface IAnswerSortSelection {
  /**
   * Called with the sort method picked in the answer summary's sort dialog.
   */
  void onSortOptionSelected(QuizAnswerListSort.SORT_METHOD sortMethod);
}
