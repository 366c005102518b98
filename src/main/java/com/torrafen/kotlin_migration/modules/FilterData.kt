/*
 * Bundles one filter's nullable type, text, question details, model and time data;
 * appliedDateFilters starts as an empty list unless given.
 */
package com.torrafen.kotlin_migration.modules

import java.util.ArrayList

data class FilterData(
    val type: String?, val text: String?, val questionId: String?,
    val questionTitle: String?,
    val filterData: FilterTimeData?, val question: String?, val model: String?, val appliedDateFilters: ArrayList<String>? = ArrayList()
)
