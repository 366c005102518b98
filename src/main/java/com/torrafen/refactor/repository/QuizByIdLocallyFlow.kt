/*
 * Presents a Quiz SingleQueryChange flow as a flow of nullable Quiz; each collect call collects
 * the source anew through QuizByIdLocallyCollector, one value per change.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Quiz
import io.realm.kotlin.notifications.SingleQueryChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class QuizByIdLocallyFlow(private val flow:Flow<SingleQueryChange<Quiz>>):
    Flow<Quiz?> {
    override suspend fun collect(collector: FlowCollector<Quiz?>) {
        flow.collect(QuizByIdLocallyCollector(collector))
    }
}
