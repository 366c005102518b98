/*
 * Exposes Quiz.quizData as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'quizData': gets or sets quizData through getQuizData()Lcom/torrafen/refactor/models/dbmodels/QuizData;
internal object QuizQuizDataField: MutablePropertyReference1Impl(Quiz::class.java, "quizData", "getQuizData()Lcom/torrafen/refactor/models/dbmodels/QuizData;", 0) {
    override fun get(receiver: Any?): QuizData? = (receiver as Quiz).quizData

    /**
     * Null is accepted and stored; a value of any other class fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).quizData = value as QuizData?
    }
}
