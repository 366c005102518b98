/*
 * Exposes Quiz.isQuiz as a Kotlin mutable property reference whose get and set each cast the
 * untyped receiver to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'isQuiz': gets or sets isQuiz through isQuiz()Ljava/lang/Boolean;
internal object QuizQuizField: MutablePropertyReference1Impl(Quiz::class.java, "isQuiz", "isQuiz()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Boolean? = (receiver as Quiz).isQuiz

    /**
     * Null is accepted; anything but a Boolean fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).isQuiz = value as Boolean?
    }
}
