package com.torrafen.refactor.views.responses

import com.torrafen.refactor.models.dbmodels.Response

// Delete the form's responses from the local database
suspend fun ResponsesViewModel.deleteResponse() {
    formRepository.deleteResponsesLocally(formId = formId)
}

/**
 * Add new responses and adjust responseCount in local database
 */
suspend fun ResponsesViewModel.insertResponsesAndAdjustCount(responsesList: List<Response>) {
    val newResponses = responsesList.size

    // Responses are saved first, and the count is adjusted only after the save returns.
    formRepository.saveResponses(responsesList)
    // The count is negated before going to the deleted-responses update so that it grows. For
    // example, 3 new responses pass -3.
    formRepository.updateResponseCountByDeletedResponses(Math.negateExact(newResponses), formId)
}
