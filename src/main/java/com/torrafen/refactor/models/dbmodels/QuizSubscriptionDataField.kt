/*
 * Exposes Quiz.subscriptionData as a Kotlin mutable property reference, so code holding only an
 * Any receiver can read and write it after the cast to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'subscriptionData': gets or sets subscriptionData through getSubscriptionData()Lcom/torrafen/refactor/models/dbmodels/SubscriptionData;
internal object QuizSubscriptionDataField: MutablePropertyReference1Impl(Quiz::class.java, "subscriptionData", "getSubscriptionData()Lcom/torrafen/refactor/models/dbmodels/SubscriptionData;", 0) {
    /**
     * A receiver that is not a Quiz fails the cast before the property is read.
     */
    override fun get(receiver: Any?): SubscriptionData? = (receiver as Quiz).subscriptionData

    /**
     * Null is accepted and stored; a value of any other class fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).subscriptionData = value as SubscriptionData?
    }
}
