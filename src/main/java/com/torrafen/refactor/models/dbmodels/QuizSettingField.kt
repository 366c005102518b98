/*
 * Exposes Quiz.setting as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'setting': gets or sets setting through getSetting()Lcom/torrafen/refactor/models/dbmodels/Setting;
internal object QuizSettingField: MutablePropertyReference1Impl(Quiz::class.java, "setting", "getSetting()Lcom/torrafen/refactor/models/dbmodels/Setting;", 0) {
    override fun get(receiver: Any?): Setting? = (receiver as Quiz).setting

    /**
     * Null is accepted and stored; a value of any other class fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).setting = value as Setting?
    }
}
