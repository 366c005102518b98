/*
 * Exposes QuizQuestions.isOthersAllowed as a mutable property reference over an untyped receiver.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

@Suppress("UNCHECKED_CAST")
internal object IsOthersAllowedField : MutablePropertyReference1Impl(
    QuizQuestions::class.java,
    "isOthersAllowed",
    "isOthersAllowed()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as QuizQuestions).isOthersAllowed

    /**
     * Null is stored as is; a value that is not a Boolean throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as QuizQuestions).isOthersAllowed = value as Boolean?
    }
}
