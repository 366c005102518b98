/*
 * Exposes the nullable Boolean Setting.showQuestionNumber as a mutable property reference, so
 * generic code can read or write it on any Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldShowQuestionNumber: MutablePropertyReference1Impl(Setting::class.java, "showQuestionNumber", "getShowQuestionNumber()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).showQuestionNumber
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).showQuestionNumber = value as Boolean?
    }
}
