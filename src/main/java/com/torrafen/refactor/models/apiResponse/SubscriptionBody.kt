/*
 * Mutable fields map to the JSON keys purchase_token, subscription_id and result, and each stays
 * null until it is set or parsed.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class SubscriptionBody(
    @SerializedName("purchase_token")
    var purchaseToken: String? = null,
    @SerializedName("subscription_id")
    var subscriptionId: String ? = null,
    @SerializedName("result")
    var result: String? = null
)
