/*
 * Exposes the nullable Boolean isNotified of Notifications as a mutable property reference, using
 * an is-prefixed getter signature.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldIsNotified : MutablePropertyReference1Impl(Notifications::class.java,"isNotified",
    "isNotified()Ljava/lang/Boolean;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).isNotified

    /**
     * The cast allows null, so the flag can be left unset as well as true or false.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).isNotified = value as Boolean?
    }
}
