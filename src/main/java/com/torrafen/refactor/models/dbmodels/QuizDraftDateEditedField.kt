/*
 * Mutable property reference for QuizDraft.dateEdited; the value is handled as a nullable String,
 * and set passes it through unchanged.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftDateEditedField : MutablePropertyReference1Impl(QuizDraft::class.java, "dateEdited", "getDateEdited()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).dateEdited
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).dateEdited = value as String?
    }
}
