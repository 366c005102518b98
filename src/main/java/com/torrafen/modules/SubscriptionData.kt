/*
 * Pairs a required minimum subscription with the current one, both typed MinSubscriptionRequired
 * and named alike for Gson keys and Room columns.
 */
package com.torrafen.modules

import androidx.room.ColumnInfo
import com.google.gson.annotations.SerializedName

data class SubscriptionData(

    @ColumnInfo(name = "min_subscription_required")
    @SerializedName("min_subscription_required")
    var minSubscriptionRequired: MinSubscriptionRequired? = null,

    @ColumnInfo(name = "current_subscription")
    @SerializedName("current_subscription")
    var currentSubscription: MinSubscriptionRequired? = null

)
