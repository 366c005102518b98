package com.torrafen.modules

// A data class representing the overall subscription plan
data class SubscriptionPlan(
    val plans: Map<String, PlanDetails>
)
