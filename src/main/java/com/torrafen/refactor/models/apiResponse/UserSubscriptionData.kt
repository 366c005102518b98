/*
 * Holds subscription state that Gson fills from JSON; every field is nullable with a null default,
 * so a missing key reads as null, and isCancelled binds to the key "is_canceled".
 */
package com.torrafen.refactor.models.apiResponse

import com.google.gson.annotations.SerializedName

data class UserSubscriptionData(
    @SerializedName("subscription_plan")
    var subscriptionPlan: String? = null,
    @SerializedName("is_expired")
    var isExpired: Boolean? = null,
    @SerializedName("is_canceled")
    var isCancelled: Boolean? = null,
    @SerializedName("expires_on")
    var expiresOn: String? = null,
    @SerializedName("response_addon_count")
    var responseAddonCount: Long? = null,
    @SerializedName("subscription_platform")
    var subscriptionPlatform: String? = null
)
