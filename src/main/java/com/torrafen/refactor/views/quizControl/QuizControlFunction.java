/*
 * Lets one class stand in for four different QuizControl callbacks behind Kotlin's one-argument
 * function type, so a caller can pass any of them where a Function1 is expected.
 */
package com.torrafen.refactor.views.quizControl;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.dbmodels.Quiz;

import kotlin.jvm.functions.Function1;

// Dispatches to one of several QuizControl callbacks, selected by classId.
public final class QuizControlFunction implements Function1 {
  public final int classId;
  public final QuizControl control;

  public QuizControlFunction(QuizControl control, int classId) {
    this.classId = classId;
    this.control = control;
  }

  @Override
  public final Object invoke(Object it) {
    // Mapping: 0 goes to handleResource, 1 to handleResourceUpdate, and 2 to handleQuiz with the
    // argument cast to Quiz; any other value, such as 3 or -1, goes to handleResourceResponse. An
    // argument of the wrong type for the chosen branch throws ClassCastException.
    switch (classId) {
      case 0:
        return QuizControl.handleResource(control, (Resource) it);
      case 1:
        return QuizControl.handleResourceUpdate(control, (Resource) it);
      case 2:
        return QuizControl.handleQuiz(control, (Quiz) it);
      default:
        return QuizControl.handleResourceResponse(control, (Resource) it);
    }
  }
}
