/*
 * Turns shared-form result changes into a flow of ArrayList values, with the conversion done by
 * AllSharedFormsLocallyFlowCollector wrapped around each downstream collector.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Form
import io.realm.kotlin.notifications.ResultsChange
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllSharedFormsLocallyFlow(
    private val upstream: Flow<ResultsChange<Form>>
) : Flow<ArrayList<Form>> {
    /**
     * Nothing runs before collect is called.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<Form>>) {
        upstream.collect(AllSharedFormsLocallyFlowCollector(collector))
    }
}
