/*
 * Mutable property reference for the nullable QuizData link of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDataFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "quizData",
    "getQuizData()Lcom/torrafen/refactor/models/dbmodels/QuizData;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).quizData

    /**
     * A null value is accepted; anything that is not a QuizData fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).quizData = value as QuizData?
    }
}
