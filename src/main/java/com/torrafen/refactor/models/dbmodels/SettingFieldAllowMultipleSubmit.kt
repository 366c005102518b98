/*
 * Exposes the nullable Boolean Setting.allowMultipleSubmit as a mutable property reference, so
 * generic code can read or write it on any Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldAllowMultipleSubmit: MutablePropertyReference1Impl(Setting::class.java, "allowMultipleSubmit", "getAllowMultipleSubmit()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).allowMultipleSubmit
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).allowMultipleSubmit = value as Boolean?
    }
}
