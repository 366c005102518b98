/*
 * Mutable property reference for the nullable Boolean isQuizV2 field of an Answer.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object IsQuizV2FieldRef : MutablePropertyReference1Impl(
    Answer::class.java,
    "isQuizV2",
    "isQuizV2()Ljava/lang/Boolean;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as Answer).isQuizV2

    /**
     * Null is stored as is; a non-Boolean value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Answer).isQuizV2 = value as Boolean?
    }
}
