/*
 * Forwards each emitted Form to the view model's _formFromLocal through postValue, so emission may
 * run off the main thread.
 */
package com.torrafen.refactor.views.responses

import com.torrafen.refactor.models.dbmodels.Form
import kotlinx.coroutines.flow.FlowCollector

class FormFromDbCollector(private val viewModel: ResponsesViewModel) : FlowCollector<Form> {
    override suspend fun emit(value: Form) {
        viewModel._formFromLocal.postValue(value)
    }
}
