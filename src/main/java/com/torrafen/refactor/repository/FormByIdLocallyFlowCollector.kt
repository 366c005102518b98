/*
 * Unwraps each single-object change to its object and forwards it downstream.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Form
import io.realm.kotlin.notifications.SingleQueryChange
import kotlinx.coroutines.flow.FlowCollector

class FormByIdLocallyFlowCollector(
    private val collector: FlowCollector<Form?>
) : FlowCollector<SingleQueryChange<Form>> {
    /**
     * A null obj passes straight through.
     */
    override suspend fun emit(value: SingleQueryChange<Form>) {
        collector.emit(value.obj)
    }
}
