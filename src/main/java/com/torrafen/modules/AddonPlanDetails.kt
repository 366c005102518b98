/*
 * Describes one add-on plan, with price and response count kept as strings.
 */
package com.torrafen.modules

data class AddonPlanDetails (
    val planName: String,
    val planDetail: String,
    val price: String,
    val responseCount: String
)
