/*
 * Mutable property reference that reads and writes the nullable Boolean evaluated field of an
 * Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object EvaluatedFieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "evaluated",
    "getEvaluated()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).evaluated

    /**
     * Null is accepted; a non-Boolean value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).evaluated = value as Boolean?
    }
}
