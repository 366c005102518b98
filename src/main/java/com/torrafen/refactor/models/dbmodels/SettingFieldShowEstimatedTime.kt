/*
 * Exposes the primitive Boolean Setting.showEstimatedTime (descriptor Z) as a mutable property
 * reference; set casts to non-null Boolean, so writing null fails.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldShowEstimatedTime: MutablePropertyReference1Impl(Setting::class.java, "showEstimatedTime", "getShowEstimatedTime()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).showEstimatedTime
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).showEstimatedTime = value as Boolean
    }
}
