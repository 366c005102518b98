/*
 * Exposes the primitive Boolean Setting.showQuestionCount (descriptor Z) as a mutable property
 * reference; set casts to non-null Boolean, so writing null fails.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldShowQuestionCount: MutablePropertyReference1Impl(Setting::class.java, "showQuestionCount", "getShowQuestionCount()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).showQuestionCount
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).showQuestionCount = value as Boolean
    }
}
