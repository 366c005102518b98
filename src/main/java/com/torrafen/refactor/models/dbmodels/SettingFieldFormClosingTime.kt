/*
 * Exposes the nullable String Setting.formClosingTime as a mutable property reference, so generic
 * code can read or write it on a Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldFormClosingTime: MutablePropertyReference1Impl(Setting::class.java, "formClosingTime", "getFormClosingTime()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).formClosingTime
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).formClosingTime = value as String?
    }
}
