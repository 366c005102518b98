/*
 * A mutable property reference to QuizQuestions.correctAnswer that gets and sets it on an untyped
 * receiver, storing null as is and rejecting non-String values.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object CorrectAnswerField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "correctAnswer",
    "getCorrectAnswer()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).correctAnswer

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).correctAnswer = value as String?
    }
}
