/*
 * Exposes Notifications.type as a mutable property reference, with both accessors casting the
 * receiver to Notifications.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldType : MutablePropertyReference1Impl(Notifications::class.java,"type",
    "getType()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).type

    /**
     * The value may be null; a non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).type = value as String?
    }
}
