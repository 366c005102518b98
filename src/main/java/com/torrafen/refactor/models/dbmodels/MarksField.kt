/*
 * Mutable property reference for QuizQuestions.marks; the value passed to set must be null or an
 * Int, otherwise the cast throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object MarksField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "marks",
    "getMarks()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).marks

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).marks = value as Int?
    }
}
