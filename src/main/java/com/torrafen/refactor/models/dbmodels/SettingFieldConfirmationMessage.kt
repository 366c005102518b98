/*
 * Exposes the nullable String Setting.confirmationMessage as a mutable property reference, so
 * generic code can read or write it on any Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldConfirmationMessage: MutablePropertyReference1Impl(Setting::class.java, "confirmationMessage", "getConfirmationMessage()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).confirmationMessage
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).confirmationMessage = value as String?
    }
}
