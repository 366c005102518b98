/*
 * Exposes QuizDraft.isQuiz for generic get and set; the value is a nullable Boolean, so null is a
 * valid stored state.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftIsQuizField : MutablePropertyReference1Impl(QuizDraft::class.java, "isQuiz", "isQuiz()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).isQuiz
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).isQuiz = value as Boolean?
    }
}
