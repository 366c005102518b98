/*
 * Exposes Quiz.id as a Kotlin mutable property reference over an untyped receiver cast to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'id': gets or sets id through getId()Ljava/lang/String;
internal object QuizIdField: MutablePropertyReference1Impl(Quiz::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): String = (receiver as Quiz).id

    /**
     * Null or a non-String fails the cast; a receiver that is not a Quiz fails first.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).id = value as String
    }
}
