/*
 * Exposes Notifications.description as a mutable property reference whose get and set both cast
 * the untyped receiver to Notifications.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldDescription : MutablePropertyReference1Impl(Notifications::class.java,"description",
    "getDescription()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).description

    /**
     * The value may be null; anything other than a String or null throws a ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).description = value as String?
    }
}
