/*
 * Wraps QuizQuestions.id in a mutable property reference; set accepts null or a String and throws
 * ClassCastException on other values.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object IdField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).id = value as String?
    }
}
