/*
 * Lets generic code get or replace the SubscriptionData object held by a QuizDraft; set allows
 * null and throws ClassCastException for any other type.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftSubscriptionDataField : MutablePropertyReference1Impl(QuizDraft::class.java, "subscriptionData", "getSubscriptionData()Lcom/torrafen/refactor/models/dbmodels/SubscriptionData;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).subscriptionData
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).subscriptionData = value as SubscriptionData?
    }
}
