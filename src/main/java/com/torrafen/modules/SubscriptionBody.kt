package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * These fields are mutable vars, and Gson by default leaves any still-null field out of the
 * serialized JSON.
 */
data class SubscriptionBody(
    @field:SerializedName("purchase_token")
    var purchaseToken: String? = null, // Stores the value of the purchase token
    @field:SerializedName("subscription_id")
    var subscriptionId: String? = null, // Stores the subscription id value
    @field:SerializedName("result")
    var result: String? = null // Stores the result returned for the purchase
)
