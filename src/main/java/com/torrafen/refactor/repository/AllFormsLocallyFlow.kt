/*
 * Reshapes a flow of form result changes into a flow of ArrayList values.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Form
import io.realm.kotlin.notifications.ResultsChange
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllFormsLocallyFlow(
    private val upstream: Flow<ResultsChange<Form>>
) : Flow<ArrayList<Form>> {
    /**
     * Each call subscribes upstream anew and suspends until it finishes.
     */
    override suspend fun collect(collector: FlowCollector<ArrayList<Form>>) {
        upstream.collect(AllFormsLocallyFlowCollector(collector))
    }
}
