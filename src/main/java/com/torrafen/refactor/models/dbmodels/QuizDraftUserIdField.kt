package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.r_2

internal object QuizDraftUserIdField : r_2(QuizDraft::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).userId
    }

    /**
     * Null is allowed here; a non-String value throws ClassCastException.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).userId = value as String?
    }
}
