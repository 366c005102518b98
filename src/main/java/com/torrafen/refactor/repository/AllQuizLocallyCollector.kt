/*
 * Turns each Quiz ResultsChange it receives into an ArrayList and emits that list to the wrapped
 * collector.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.ExtensionUtils
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class AllQuizLocallyCollector<T>(private val collector: FlowCollector<ArrayList<Quiz>>):FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ResultsChange fails this cast.
        collector.emit(ExtensionUtils.toArrayList((value as ResultsChange<Quiz>).list))
    }
}
