/*
 * Gson model of a subscription plan name with expired and canceled flags; the JSON key is_canceled
 * fills isCancelled.
 */
package com.torrafen.modules

import com.google.gson.annotations.SerializedName

data class UserSubscriptionData constructor(
    @SerializedName("subscription_plan")
    var subscriptionPlan: String? = null,
    @SerializedName("is_expired")
    var isExpired: Boolean? = null,
    @SerializedName("is_canceled")
    var isCancelled: Boolean? = null
)
