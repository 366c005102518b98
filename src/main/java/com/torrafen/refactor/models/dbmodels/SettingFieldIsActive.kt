/*
 * Exposes the nullable Boolean Setting.isActive as a mutable property reference, so generic code
 * can read or write it on a Setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsActive: MutablePropertyReference1Impl(Setting::class.java, "isActive", "isActive()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isActive
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isActive = value as Boolean?
    }
}
