package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftPagesField : MutablePropertyReference1Impl(QuizDraft::class.java, "pages", "getPages()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).pages
    }

    /**
     * Unchecked generic cast: a RealmList holding non-PagesItemQuiz elements is not rejected here.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).pages = value as RealmList<PagesItemQuiz>
    }
}
