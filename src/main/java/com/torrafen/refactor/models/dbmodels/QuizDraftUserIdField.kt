/*
 * Reference to QuizDraft.userId, a nullable String; get returns it and set overwrites it with no
 * check beyond the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftUserIdField : MutablePropertyReference1Impl(QuizDraft::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).userId
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).userId = value as String?
    }
}
