/*
 * Holds non-null Long values named to and form plus three selection strings.
 */
package com.torrafen.kotlin_migration.modules

data class FilterTimeData(
    val to: Long, val form: Long, val timeFilterSelected: String, val fromDateSelected: String, val toDateSelected: String
)
