package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.r_2

// 'collaborators': gets or sets collaborators through getCollaborators()Lio/realm/kotlin/types/RealmList;
internal object QuizCollaboratorsField: r_2(Quiz::class.java, "collaborators", "getCollaborators()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): RealmList<String>? = (receiver as Quiz).collaborators

    /**
     * Null fails this cast although get is nullable; the String element type goes unchecked.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Quiz).collaborators = value as RealmList<String>
    }
}
