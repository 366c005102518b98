/*
 * Groups response add-on plans in a map keyed by string.
 */
package com.torrafen.refactor.models.utilsModels

data class ResponseAddonPlan(
    val plans: Map<String, ResponseAddonPlanDetails>
)
