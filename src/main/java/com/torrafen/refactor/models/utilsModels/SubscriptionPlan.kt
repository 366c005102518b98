/*
 * Maps string keys to the PlanDetails of each subscription plan.
 */
package com.torrafen.refactor.models.utilsModels

data class SubscriptionPlan(
    val plans: Map<String, PlanDetails>
)
