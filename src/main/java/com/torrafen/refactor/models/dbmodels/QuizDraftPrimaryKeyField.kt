/*
 * Reaches QuizDraft.id, the same property QuizDraftIdField wraps, so both references read and
 * write one value; set rejects null with ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftPrimaryKeyField : MutablePropertyReference1Impl(QuizDraft::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).id
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).id = value as String
    }
}
