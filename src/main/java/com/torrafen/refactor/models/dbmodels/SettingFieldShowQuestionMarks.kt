/*
 * Exposes the primitive Boolean Setting.showQuestionMarks (descriptor Z) as a mutable property
 * reference; set casts to non-null Boolean, so writing null fails.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldShowQuestionMarks: MutablePropertyReference1Impl(Setting::class.java, "showQuestionMarks", "getShowQuestionMarks()Z", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).showQuestionMarks
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).showQuestionMarks = value as Boolean
    }
}
