/*
 * Mutable property reference to QuizDraft.isQuizzoryV2; set casts to Boolean?, so null is stored
 * as-is and non-Boolean input throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftIsQuizzoryV2Field : MutablePropertyReference1Impl(QuizDraft::class.java, "isQuizzoryV2", "isQuizzoryV2()Ljava/lang/Boolean;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).isQuizzoryV2
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).isQuizzoryV2 = value as Boolean?
    }
}
