/*
 * Forwards each form result change downstream as an ArrayList of the forms it currently holds.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.ExtensionUtils.toArrayList
import io.realm.kotlin.notifications.ResultsChange
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class AllFormsLocallyFlowCollector(
    private val collector: FlowCollector<ArrayList<Form>>
) : FlowCollector<ResultsChange<Form>> {
    /**
     * Sends the full list on every change, never a delta.
     */
    override suspend fun emit(value: ResultsChange<Form>) {
        collector.emit(value.list.toArrayList())
    }
}
