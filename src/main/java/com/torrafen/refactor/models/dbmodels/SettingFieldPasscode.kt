/*
 * Exposes the nullable String Setting.passcode as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldPasscode: MutablePropertyReference1Impl(Setting::class.java, "passcode", "getPasscode()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).passcode
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).passcode = value as String?
    }
}
