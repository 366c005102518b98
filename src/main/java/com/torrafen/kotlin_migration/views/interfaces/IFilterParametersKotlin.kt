/*
 * Callback contract that reports applied filter results together with the selected filter options
 * and the chosen filter time.
 */
package com.torrafen.kotlin_migration.views.interfaces

import com.torrafen.kotlin_migration.modules.FilterResultsKotlin
import com.torrafen.models.FilterModel
import com.torrafen.models.FilterTime

interface IFilterParametersKotlin {
        fun onFilterApplied(
            results: FilterResultsKotlin, filterOptionsSelected: ArrayList<FilterModel>, time: FilterTime
        )
    }
