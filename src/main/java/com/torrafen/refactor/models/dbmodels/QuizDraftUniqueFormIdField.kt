/*
 * Mutable property reference for QuizDraft.uniqueFormId; unlike id, this value is a nullable
 * String, so set accepts null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftUniqueFormIdField : MutablePropertyReference1Impl(QuizDraft::class.java, "uniqueFormId", "getUniqueFormId()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).uniqueFormId
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).uniqueFormId = value as String?
    }
}
