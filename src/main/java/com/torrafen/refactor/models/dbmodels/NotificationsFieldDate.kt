/*
 * Exposes the date property of Notifications as a mutable property reference, reading and writing
 * it on any Notifications receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldDate : MutablePropertyReference1Impl(Notifications::class.java,"date",
    "getDate()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).date

    /**
     * A null is stored as null, while a non-String value fails the cast and throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).date = value as String?
    }
}
