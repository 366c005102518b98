package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.r_2

internal object QuizDraftPagesField : r_2(QuizDraft::class.java, "pages", "getPages()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).pages
    }

    /**
     * Unchecked generic cast: a RealmList holding non-Page elements is not rejected here.
     */
    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).pages = value as RealmList<Page?>?
    }
}
