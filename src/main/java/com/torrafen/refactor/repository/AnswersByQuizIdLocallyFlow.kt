/*
 * Presents an Answer ResultsChange flow as a flow of Lists; each collect call collects the source
 * anew through AnswersByQuizIdLocallyCollector, mapping emissions one to one.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Answer
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnswersByQuizIdLocallyFlow(private val flow:Flow<ResultsChange<Answer>>):
    Flow<List<Answer>> {
    override suspend fun collect(collector: FlowCollector<List<Answer>>) {
        flow.collect(AnswersByQuizIdLocallyCollector(collector))
    }
}
