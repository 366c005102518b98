/*
 * Describes one response add-on, keeping its price and response count as strings.
 */
package com.torrafen.refactor.models.utilsModels

data class ResponseAddonPlanDetails(
    val planName: String,
    val planDetail: String,
    val price: String,
    val responseCount: String,
)
