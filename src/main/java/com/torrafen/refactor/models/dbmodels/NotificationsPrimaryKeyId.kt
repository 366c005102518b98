/*
 * Exposes the id property of Notifications as a mutable property reference, reading and writing
 * the same id as NotificationsFieldId.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsPrimaryKeyId : MutablePropertyReference1Impl(Notifications::class.java,
    "id", "getId()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).id

    /**
     * Casting to non-null String means a null id throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).id = value as String
    }
}
