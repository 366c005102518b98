/*
 * Forwards each shared-form result change downstream as an ArrayList of its current forms.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.ExtensionUtils.toArrayList
import io.realm.kotlin.notifications.ResultsChange
import java.util.ArrayList
import kotlinx.coroutines.flow.FlowCollector

class AllSharedFormsLocallyFlowCollector(
    private val collector: FlowCollector<ArrayList<Form>>
) : FlowCollector<ResultsChange<Form>> {
    /**
     * Emit suspends, so a slow downstream collector holds up the upstream flow.
     */
    override suspend fun emit(value: ResultsChange<Form>) {
        collector.emit(value.list.toArrayList())
    }
}
