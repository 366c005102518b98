/*
 * Exposes the nullable String Setting.redirectUrl as a mutable property reference, so generic code
 * can read or write it on a Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldRedirectUrl: MutablePropertyReference1Impl(Setting::class.java, "redirectUrl", "getRedirectUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).redirectUrl
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).redirectUrl = value as String?
    }
}
