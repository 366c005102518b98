/*
 * Converts each Answer ResultsChange it receives into a List of its results via toList and emits
 * that list to the wrapped collector.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Answer
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.FlowCollector

class AnswersByQuizIdLocallyCollector<T>(private val collector: FlowCollector<List<Answer>>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as ResultsChange<Answer>).list.toList())
    }
}
