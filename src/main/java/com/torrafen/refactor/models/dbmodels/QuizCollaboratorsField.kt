package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// 'collaborators': gets or sets collaborators through getCollaborators()Lio/realm/kotlin/types/RealmList;
internal object QuizCollaboratorsField: MutablePropertyReference1Impl(Quiz::class.java, "collaborators", "getCollaborators()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): RealmList<Collaborators> = (receiver as Quiz).collaborators

    /**
     * Null fails this cast; the Collaborators element type goes unchecked.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).collaborators = value as RealmList<Collaborators>
    }
}
