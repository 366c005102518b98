/*
 * Exposes a single-form query as a flow of nullable Form values, unwrapping each change through
 * FormByIdLocallyFlowCollector.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Form
import io.realm.kotlin.notifications.SingleQueryChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FormByIdLocallyFlow(
    private val upstream: Flow<SingleQueryChange<Form>>
) : Flow<Form?> {
    /**
     * Each call subscribes upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<Form?>) {
        upstream.collect(FormByIdLocallyFlowCollector(collector))
    }
}
