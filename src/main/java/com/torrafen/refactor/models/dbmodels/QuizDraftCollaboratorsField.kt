/*
 * Wraps QuizDraft.collaborators as a mutable property reference; set swaps in a whole new
 * RealmList, and a null or non-RealmList value throws ClassCastException.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object QuizDraftCollaboratorsField : MutablePropertyReference1Impl(QuizDraft::class.java, "collaborators", "getCollaborators()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(target: Any?): Any? {
        return (target as QuizDraft).collaborators
    }

    override fun set(target: Any?, value: Any?) {
        (target as QuizDraft).collaborators = value as RealmList<Collaborators>
    }
}
