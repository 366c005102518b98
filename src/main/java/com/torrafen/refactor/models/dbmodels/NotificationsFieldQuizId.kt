/*
 * Exposes Notifications.quizId as a mutable property reference, so callers can read or assign it
 * generically through get and set.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldQuizId : MutablePropertyReference1Impl(Notifications::class.java,"quizId",
    "getQuizId()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).quizId

    /**
     * A null value is stored as null, and a non-String value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).quizId = value as String?
    }
}
