/*
 * Exposes Quiz.responseCount as a Kotlin mutable property reference over an untyped receiver cast
 * to Quiz.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'responseCount': gets or sets responseCount through getResponseCount()I
internal object QuizResponseCountField: MutablePropertyReference1Impl(Quiz::class.java, "responseCount", "getResponseCount()I", 0) {
    override fun get(receiver: Any?): Int = (receiver as Quiz).responseCount

    /**
     * Any Number passes and is narrowed by toInt, so 3.9 is stored as 3; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).responseCount = (value as Number).toInt()
    }
}
