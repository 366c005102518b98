/*
 * Gives generic access to QuizDraft.dateCreated, which this reference types as a nullable String,
 * so set stores any text or null as-is without parsing it.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftDateCreatedField : MutablePropertyReference1Impl(QuizDraft::class.java, "dateCreated", "getDateCreated()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).dateCreated
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).dateCreated = value as String?
    }
}
