/*
 * Exposes Quiz.isValid as a Kotlin mutable property reference over an untyped receiver cast to
 * Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'isValid': gets or sets isValid through isValid()Z
internal object QuizValidField: MutablePropertyReference1Impl(Quiz::class.java, "isValid", "isValid()Z", 0) {
    override fun get(receiver: Any?): Boolean = (receiver as Quiz).isValid

    /**
     * Null fails, since the cast is to non-null Boolean.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).isValid = value as Boolean
    }
}
