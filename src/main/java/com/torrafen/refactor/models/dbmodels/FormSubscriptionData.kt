/*
 * Stores a subscription's plan and rank inside a parent Realm object, filled from JSON by Gson.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

open class FormSubscriptionData : EmbeddedRealmObject {
    @SerializedName("plan")
    var plan: String? = null

    /**
     * Nullable, so a JSON object without "rank" leaves it null rather than zero.
     */
    @SerializedName("rank")
    var rank: Double? = null
}
