/*
 * Forwards each emitted response list to _responsesList with postValue; rapid posts may coalesce,
 * so observers see only the latest list.
 */
package com.torrafen.refactor.views.responses

import com.torrafen.refactor.models.dbmodels.Response
import kotlinx.coroutines.flow.FlowCollector

class ResponsesListCollector(private val viewModel: ResponsesViewModel) : FlowCollector<List<Response>> {
    override suspend fun emit(value: List<Response>) {
        viewModel._responsesList.postValue(value)
    }
}
