/*
 * Reads and writes QuizDraft.lastEditedBy as a nullable String through a property reference; set
 * stores null or text unchanged.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftLastEditedByField : MutablePropertyReference1Impl(QuizDraft::class.java, "lastEditedBy", "getLastEditedBy()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).lastEditedBy
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).lastEditedBy = value as String?
    }
}
