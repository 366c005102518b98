/*
 * Mutable property reference for QuizDraft.id, held as a non-null String; QuizDraftPrimaryKeyField
 * reads and writes this same property.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftIdField : MutablePropertyReference1Impl(QuizDraft::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).id
    }

    /**
     * Null or any non-String value throws ClassCastException here.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).id = value as String
    }
}
