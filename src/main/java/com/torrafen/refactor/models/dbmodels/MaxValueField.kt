/*
 * Reads and writes the nullable Int maxValue of a QuizQuestions through an untyped property
 * reference; a receiver of another type throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object MaxValueField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "maxValue",
    "getMaxValue()Ljava/lang/Integer;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).maxValue

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).maxValue = value as Int?
    }
}
