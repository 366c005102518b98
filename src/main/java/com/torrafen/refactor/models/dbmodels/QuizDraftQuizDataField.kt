/*
 * Mutable property reference for the nested QuizData object on a QuizDraft; set accepts null to
 * clear it and rejects any other type through the cast.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftQuizDataField : MutablePropertyReference1Impl(QuizDraft::class.java, "quizData", "getQuizData()Lcom/torrafen/refactor/models/dbmodels/QuizData;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).quizData
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).quizData = value as QuizData?
    }
}
