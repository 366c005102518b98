/*
 * Realm object filled by Gson from the billing history JSON. It has no primary key, so storing the
 * same entry twice gives two objects.
 */
package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * One entry of the user's subscription billing history.
 */
open class BillingHistoryItem : RealmObject {
    @SerializedName("_id")
    var id: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("plan")
    var plan: String? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("date_time")
    var dateTime: String? = null

    @SerializedName("purchase_token")
    var purchaseToken: String? = null

    @SerializedName("subscription_id")
    var subscriptionId: String? = null

    @SerializedName("subscription_platform")
    var subscriptionPlatform: String? = null

    @SerializedName("transaction_id")
    var transactionId: String? = null

    /**
     * Read from the __v key; it stays 0 when the JSON lacks that key, as Gson keeps the initial
     * value.
     */
    @SerializedName("__v")
    var v: Int = 0
}
