/*
 * Exposes Notifications.id as a mutable property reference with a getter and setter on any
 * Notifications receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldId : MutablePropertyReference1Impl(Notifications::class.java,"id",
    "getId()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).id

    /**
     * The cast is to non-null String, so passing null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).id = value as String
    }
}
