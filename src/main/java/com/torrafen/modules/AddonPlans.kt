/*
 * Maps plan keys to their add-on plan details for lookup.
 */
package com.torrafen.modules

data class AddonPlans(
    val plans: Map<String,AddonPlanDetails>
)
