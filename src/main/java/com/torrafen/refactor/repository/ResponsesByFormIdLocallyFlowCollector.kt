/*
 * Forwards each response result change downstream as a toList copy of its current results.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Response
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class ResponsesByFormIdLocallyFlowCollector(
    private val collector: FlowCollector<List<Response>>
) : FlowCollector<ResultsChange<Response>> {
    /**
     * Sends the full list each time, even when it is empty.
     */
    override suspend fun emit(value: ResultsChange<Response>) {
        collector.emit(value.list.toList())
    }
}
