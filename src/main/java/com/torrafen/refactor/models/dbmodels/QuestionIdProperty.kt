/*
 * Reads and writes SubAnswers.questionId through a mutable property reference with untyped
 * arguments.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object QuestionIdProperty : MutablePropertyReference1Impl(
    SubAnswers::class.java,
    "questionId",
    "getQuestionId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as SubAnswers).questionId
    /**
     * A receiver that is not a SubAnswers, or a value that is neither null nor a String, fails the
     * cast with ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as SubAnswers).questionId = value as String?
    }
}
