/*
 * Typed accessor object for the Form.collaborators RealmList: get returns the form's current list,
 * set hands the given list to the property in one assignment, and other members delegate to
 * Form::collaborators.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * The collaborators list is non-null; set replaces it as a whole.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormCollaboratorsField : KMutableProperty1<Form, RealmList<Collaborators>> by Form::collaborators {
    override fun get(receiver: Form): RealmList<Collaborators> = receiver.collaborators
    override fun set(receiver: Form, value: RealmList<Collaborators>) { receiver.collaborators = value }
}
