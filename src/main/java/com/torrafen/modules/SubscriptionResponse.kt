package com.torrafen.modules

import com.google.gson.annotations.SerializedName

/**
 * An absent subscription_data key keeps the default UserSubscriptionData(), but an explicit JSON
 * null still sets it to null.
 */
data class SubscriptionResponse(
    @field:SerializedName("result")
    var result: String? = null, // Stores the status of the response

    @field:SerializedName("subscription_data")
    var userSubscriptionData: UserSubscriptionData? = UserSubscriptionData(), // Stores user's subscription details

    @field:SerializedName("purchase_token")
    var purchaseToken: String? = null, // Stores the purchase token

    @field:SerializedName("subscription_id")
    var subscriptionId: String? = null // Stores the ID of the subscription
)
