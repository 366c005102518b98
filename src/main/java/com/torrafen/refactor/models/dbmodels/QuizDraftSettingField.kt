/*
 * Reference to the nested Setting object of a QuizDraft; get returns it directly and set replaces
 * it, with null allowed.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftSettingField : MutablePropertyReference1Impl(QuizDraft::class.java, "setting", "getSetting()Lcom/torrafen/refactor/models/dbmodels/Setting;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).setting
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).setting = value as Setting?
    }
}
