package com.torrafen.modules

/**
 * Describes one filter with nullable type, text, question and time fields, plus an applied date
 * filter list that starts empty.
 */
data class FilterData(
    val type: String?,
    val text: String?,
    val questionId: String?,
    val questionTitle: String?,
    val filterData: FilterTimeData?,
    val question: String?,
    val model: String?,
    val appliedDateFilters: ArrayList<String>? = arrayListOf()
)
