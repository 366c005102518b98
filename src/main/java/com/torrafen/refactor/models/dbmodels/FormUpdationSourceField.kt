/*
 * Accessor object for the nullable updationSource String of Form; null is read and stored as is,
 * and other members delegate to Form::updationSource.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormUpdationSourceField : KMutableProperty1<Form, String?> by Form::updationSource {
    override fun get(receiver: Form): String? = receiver.updationSource
    override fun set(receiver: Form, value: String?) { receiver.updationSource = value }
}
