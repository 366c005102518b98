/*
 * Exposes Notifications.formId as a mutable property reference, named "formId" with the JVM getter
 * signature getFormId()Ljava/lang/String;.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object NotificationsFieldFormId : MutablePropertyReference1Impl(Notifications::class.java,"formId",
    "getFormId()Ljava/lang/String;",0) {
    override fun get(receiver: Any?): Any? = (receiver as Notifications).formId

    /**
     * Null is accepted here; a receiver that is not a Notifications fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Notifications).formId = value as String?
    }
}
