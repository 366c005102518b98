/*
 * Every field has a default, so Gson can use the no-argument constructor. An absent
 * subscription_data key then keeps an empty UserSubscriptionData, while an explicit null still
 * clears it.
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class SubscriptionResponse(
    @SerializedName("result")
    var result: String? = null,
    @SerializedName("subscription_data")
    var userSubscriptionData: UserSubscriptionData? = UserSubscriptionData(),
    @SerializedName("purchase_token")
    var purchaseToken: String? = null,
    @SerializedName("subscription_id")
    var subscriptionId: String? = null,
)
