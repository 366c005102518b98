/*
 * Reads and writes QuizDraft.updationSource by reference; set casts to String?, storing null as-is
 * and throwing ClassCastException on other types.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftUpdationSourceField : MutablePropertyReference1Impl(QuizDraft::class.java, "updationSource", "getUpdationSource()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).updationSource
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).updationSource = value as String?
    }
}
