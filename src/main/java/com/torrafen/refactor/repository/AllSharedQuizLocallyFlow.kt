/*
 * Presents a Quiz ResultsChange flow as a flow of ArrayLists; every collect call collects the
 * source anew through AllSharedQuizLocallyCollector, converting each emission.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Quiz
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSharedQuizLocallyFlow(private val flow:Flow<ResultsChange<Quiz>>):Flow<ArrayList<Quiz>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<Quiz>>) {
        flow.collect(AllSharedQuizLocallyCollector(collector))
    }
}
