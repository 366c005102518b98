/*
 * Exposes the nullable Boolean Setting.showProgress as a mutable property reference, so generic
 * code can read or write it on a Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldShowProgress: MutablePropertyReference1Impl(Setting::class.java, "showProgress", "getShowProgress()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).showProgress
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).showProgress = value as Boolean?
    }
}
