/*
 * Exposes QuizDraft.responseCount, a primitive int, through a mutable property reference.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftResponseCountField : MutablePropertyReference1Impl(QuizDraft::class.java, "responseCount", "getResponseCount()I", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).responseCount
    }

    /**
     * Any Number is accepted and narrowed with toInt(): 7L becomes 7 and 3.9 becomes 3; null
     * throws.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).responseCount = (value as Number).toInt()
    }
}
