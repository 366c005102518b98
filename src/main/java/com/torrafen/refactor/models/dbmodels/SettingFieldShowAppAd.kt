/*
 * Exposes the nullable Boolean Setting.showAppAd as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldShowAppAd: MutablePropertyReference1Impl(Setting::class.java, "showAppAd", "getShowAppAd()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).showAppAd
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).showAppAd = value as Boolean?
    }
}
