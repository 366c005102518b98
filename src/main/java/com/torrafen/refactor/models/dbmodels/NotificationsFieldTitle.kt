/*
 * Exposes Notifications.title as a mutable property reference that reads and writes the title on a
 * Notifications receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldTitle : MutablePropertyReference1Impl(Notifications::class.java,"title",
    "getTitle()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).title

    /**
     * Null is accepted; any value that is not a String throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).title = value as String?
    }
}
