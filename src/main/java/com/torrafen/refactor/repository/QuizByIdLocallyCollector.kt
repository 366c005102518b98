/*
 * Unwraps each Quiz SingleQueryChange into its obj and emits it, so a change carrying no object
 * reaches the collector as null.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.Quiz
import io.realm.kotlin.notifications.SingleQueryChange
import kotlinx.coroutines.flow.FlowCollector

class QuizByIdLocallyCollector<T>(private val collector: FlowCollector<Quiz?>):
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as SingleQueryChange<Quiz>).obj)
    }
}
