/*
 * Forwards each emitted answer list into the view model's _answersList with postValue, so any
 * thread may collect.
 */
package com.torrafen.refactor.views.answers

import com.torrafen.refactor.models.dbmodels.Answer
import kotlinx.coroutines.flow.FlowCollector

class AnswersListCollector(private val viewModel: AnswersViewModel): FlowCollector<List<Answer>> {
    override suspend fun emit(value: List<Answer>) {
        viewModel._answersList.postValue(value)
    }

}
