/*
 * Carries a chosen time filter: two Long bounds, `to` and `form`, plus three selection strings.
 */
package com.torrafen.modules

data class FilterTimeData(
    val to: Long,
    val form: Long,
    val timeFilterSelected: String,
    val fromDateSelected: String,
    val toDateSelected: String
)
