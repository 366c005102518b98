/*
 * Hands the listener the sort method chosen, as an AppConstants.SORT_METHOD value.
 */
package com.torrafen.refactor.views.interfaces

import com.torrafen.refactor.utils.AppConstants

interface AnswerSortInterface {
    fun onSortOptionSelected(sortMethod: AppConstants.SORT_METHOD)
}
