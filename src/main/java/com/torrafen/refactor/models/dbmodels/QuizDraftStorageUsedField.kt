/*
 * Mutable property reference for QuizDraft.storageUsed, a nullable Integer; unlike responseCount,
 * set casts directly to Int?, so a Long or Double throws.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftStorageUsedField : MutablePropertyReference1Impl(QuizDraft::class.java, "storageUsed", "getStorageUsed()Ljava/lang/Integer;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).storageUsed
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).storageUsed = value as Int?
    }
}
