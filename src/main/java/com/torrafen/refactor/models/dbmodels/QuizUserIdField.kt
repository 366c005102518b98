/*
 * Exposes Quiz.userId as a Kotlin mutable property reference over an untyped receiver cast to
 * Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'userId': gets or sets userId through getUserId()Ljava/lang/String;
internal object QuizUserIdField: MutablePropertyReference1Impl(Quiz::class.java, "userId", "getUserId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).userId

    /**
     * Only a non-null String passes here; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).userId = value as String
    }
}
