/*
 * Immutable pair of a value string and an allowed flag.
 */
package com.torrafen.modules

data class PlanDetailItem(
    val value: String,
    val allowed: Boolean
)
