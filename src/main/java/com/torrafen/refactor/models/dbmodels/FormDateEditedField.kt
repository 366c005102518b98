/*
 * Accessor object for the nullable dateEdited String of Form; null is returned and stored
 * unchanged, and other property members delegate to Form::dateEdited.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormDateEditedField : KMutableProperty1<Form, String?> by Form::dateEdited {
    override fun get(receiver: Form): String? = receiver.dateEdited
    override fun set(receiver: Form, value: String?) { receiver.dateEdited = value }
}
