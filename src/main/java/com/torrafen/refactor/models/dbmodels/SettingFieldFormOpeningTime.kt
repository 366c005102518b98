/*
 * Exposes the nullable String Setting.formOpeningTime as a mutable property reference, so generic
 * code can read or write it on a Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldFormOpeningTime: MutablePropertyReference1Impl(Setting::class.java, "formOpeningTime", "getFormOpeningTime()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).formOpeningTime
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).formOpeningTime = value as String?
    }
}
