/*
 * Gives get and set access to Questions.correctAnswer as a nullable String; a receiver that is not
 * Questions throws on the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CorrectAnswerProperty : MutablePropertyReference1Impl(
    Questions::class.java,
    "correctAnswer",
    "getCorrectAnswer()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Questions).correctAnswer

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Questions).correctAnswer = value as String?
    }
}
