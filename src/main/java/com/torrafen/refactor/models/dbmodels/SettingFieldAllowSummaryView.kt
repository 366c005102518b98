/*
 * Exposes the nullable Boolean Setting.allowSummaryView as a mutable property reference, so
 * generic code can read or write it on any Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldAllowSummaryView: MutablePropertyReference1Impl(Setting::class.java, "allowSummaryView", "getAllowSummaryView()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).allowSummaryView
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).allowSummaryView = value as Boolean?
    }
}
