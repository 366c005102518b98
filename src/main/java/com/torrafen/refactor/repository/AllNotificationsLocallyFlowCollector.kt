/*
 * Sends each notification result change downstream as a toList copy of its current results.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Notifications
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class AllNotificationsLocallyFlowCollector(
    private val collector: FlowCollector<List<Notifications>>
) : FlowCollector<ResultsChange<Notifications>> {
    /**
     * The full list goes out on every change.
     */
    override suspend fun emit(value: ResultsChange<Notifications>) {
        collector.emit(value.list.toList())
    }
}
