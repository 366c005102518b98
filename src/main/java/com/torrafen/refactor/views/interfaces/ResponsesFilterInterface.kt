/*
 * Hands back the filters applied: one date filter and a mutable list of question filters.
 */
package com.torrafen.refactor.views.interfaces

import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.QuestionFilter

interface ResponsesFilterInterface {
    fun onFilterApplied(dateFilter: DateFilter, questionFilters: MutableList<QuestionFilter>)
}
