/*
 * Wraps QuizDraft.blockedWordsFound as a mutable property reference: get returns the list, and set
 * replaces it wholesale with the given RealmList of strings.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftBlockedWordsFoundField : MutablePropertyReference1Impl(QuizDraft::class.java, "blockedWordsFound", "getBlockedWordsFound()Lio/realm/kotlin/types/RealmList;", 0) {
    /**
     * A target that is not a QuizDraft throws ClassCastException.
     */
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).blockedWordsFound
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).blockedWordsFound = value as RealmList<String>
    }
}
