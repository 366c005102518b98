/*
 * Reads and writes QuizQuestions.isRequired through a mutable property reference.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object IsRequiredField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "isRequired",
    "isRequired()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).isRequired

    /**
     * The receiver must be a QuizQuestions and the value null or a Boolean; either cast otherwise
     * throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).isRequired = value as Boolean?
    }
}
