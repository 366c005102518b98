/*
 * Forwards each emitted Quiz into the view model's _quizFromLocal with postValue, so any thread
 * may collect.
 */
package com.torrafen.refactor.views.answers

import com.torrafen.refactor.models.dbmodels.Quiz
import kotlinx.coroutines.flow.FlowCollector

class QuizCollector(private val viewModel: AnswersViewModel): FlowCollector<Quiz> {
    override suspend fun emit(value: Quiz) {
        viewModel._quizFromLocal.postValue(value)
    }

}
