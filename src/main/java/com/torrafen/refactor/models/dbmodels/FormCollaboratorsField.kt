package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * The collaborators list is nullable, so null and an empty RealmList stay distinct values here.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormCollaboratorsField : KMutableProperty1<Form, RealmList<Collaborator>?> by Form::collaborators {
    override fun get(receiver: Form): RealmList<Collaborator>? = receiver.collaborators
    override fun set(receiver: Form, value: RealmList<Collaborator>?) { receiver.collaborators = value }
}
