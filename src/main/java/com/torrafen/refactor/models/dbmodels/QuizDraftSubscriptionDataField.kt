package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

internal object QuizDraftSubscriptionDataField : r_2(QuizDraft::class.java, "subscriptionData", "getSubscriptionData()Lcom/torrafen/refactor/models/dbmodels/SubscriptionData;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).subscriptionData
    }

    /**
     * Assigns the given SubscriptionData reference directly; null clears it, and any other type
     * throws.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).subscriptionData = value as SubscriptionData?
    }
}
