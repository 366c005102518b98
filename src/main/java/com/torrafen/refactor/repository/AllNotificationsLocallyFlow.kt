/*
 * Exposes notification result changes as a flow of plain lists, handing each downstream collector
 * to AllNotificationsLocallyFlowCollector for conversion.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Notifications
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllNotificationsLocallyFlow(
    private val upstream: Flow<ResultsChange<Notifications>>
) : Flow<List<Notifications>> {
    /**
     * Subscribes upstream anew on every call.
     */
    override suspend fun collect(collector: FlowCollector<List<Notifications>>) {
        upstream.collect(AllNotificationsLocallyFlowCollector(collector))
    }
}
