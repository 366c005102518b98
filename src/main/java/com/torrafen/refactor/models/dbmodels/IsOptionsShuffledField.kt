/*
 * Reads and writes the nullable Boolean isOptionsShuffled of a QuizQuestions through a mutable
 * property reference whose get and set take untyped arguments.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object IsOptionsShuffledField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "isOptionsShuffled",
    "isOptionsShuffled()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).isOptionsShuffled

    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).isOptionsShuffled = value as Boolean?
    }
}
