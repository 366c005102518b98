/*
 * Exposes Notifications.userId as a mutable property reference, giving generic get and set access
 * to the user id.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldUserId : MutablePropertyReference1Impl(Notifications::class.java,"userId",
    "getUserId()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).userId

    /**
     * Null is accepted; a value of another type throws a ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).userId = value as String?
    }
}
