/*
 * Exposes the nullable Boolean Setting.allowResponseEdit as a mutable property reference, so
 * generic code can read or write it on any Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldAllowResponseEdit: MutablePropertyReference1Impl(Setting::class.java, "allowResponseEdit", "getAllowResponseEdit()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).allowResponseEdit
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).allowResponseEdit = value as Boolean?
    }
}
