/*
 * Exposes response result changes as a flow of plain lists, with
 * ResponsesByFormIdLocallyFlowCollector doing the conversion for each downstream collector.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Response
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResponsesByFormIdLocallyFlow(
    private val upstream: Flow<ResultsChange<Response>>
) : Flow<List<Response>> {
    /**
     * Subscribes upstream anew per call.
     */
    override suspend fun collect(collector: FlowCollector<List<Response>>) {
        upstream.collect(ResponsesByFormIdLocallyFlowCollector(collector))
    }
}
