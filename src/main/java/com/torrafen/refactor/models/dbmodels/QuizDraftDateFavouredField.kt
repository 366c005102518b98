/*
 * Lets callers get or set QuizDraft.dateFavoured by reference; set casts to String?, so null is
 * stored and a non-String value throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftDateFavouredField : MutablePropertyReference1Impl(QuizDraft::class.java, "dateFavoured", "getDateFavoured()Ljava/lang/String;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).dateFavoured
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).dateFavoured = value as String?
    }
}
