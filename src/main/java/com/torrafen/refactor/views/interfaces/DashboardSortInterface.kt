/*
 * Hands the listener the dashboard sort chosen, as a SORT_METHOD_DASHBOARD value.
 */
package com.torrafen.refactor.views.interfaces

import com.torrafen.refactor.utils.AppConstants

interface DashboardSortInterface {
    fun onSortSelected(sortMethod: AppConstants.SORT_METHOD_DASHBOARD)
}
