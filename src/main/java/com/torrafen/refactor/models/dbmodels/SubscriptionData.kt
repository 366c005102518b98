package com.torrafen.refactor.models.dbmodels

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject

/**
 * Subscription details embedded in a form: the plan the form currently has and the
 * minimum plan it requires. The Realm compiler plugin generates the managed accessors.
 */
public open class SubscriptionData : EmbeddedRealmObject {
    /**
     * Gson fills this from the JSON key shown, and leaves it null when that key is absent.
     */
    @SerializedName("min_subscription_required")
    var minSubscriptionRequired: FormSubscriptionData? = null

    @SerializedName("current_subscription")
    var currentSubscription: FormSubscriptionData? = null
}
