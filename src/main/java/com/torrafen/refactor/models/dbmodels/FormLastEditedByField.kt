/*
 * Accessor object for the nullable lastEditedBy String of Form; null passes through both ways, and
 * other property members delegate to Form::lastEditedBy.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormLastEditedByField : KMutableProperty1<Form, String?> by Form::lastEditedBy {
    override fun get(receiver: Form): String? = receiver.lastEditedBy
    override fun set(receiver: Form, value: String?) { receiver.lastEditedBy = value }
}
