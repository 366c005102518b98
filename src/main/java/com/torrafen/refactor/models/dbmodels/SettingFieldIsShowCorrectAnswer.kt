/*
 * Exposes the nullable Boolean Setting.isShowCorrectAnswer as a mutable property reference, so
 * generic code can read or write it on any Setting receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object SettingFieldIsShowCorrectAnswer: MutablePropertyReference1Impl(Setting::class.java, "isShowCorrectAnswer", "isShowCorrectAnswer()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Setting).isShowCorrectAnswer
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Setting).isShowCorrectAnswer = value as Boolean?
    }
}
