/*
 * Accessor object for Form.storageUsed as a nullable Long; values and null pass through unchanged,
 * and other members delegate to Form::storageUsed.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormStorageUsedField : KMutableProperty1<Form, Long?> by Form::storageUsed {
    override fun get(receiver: Form): Long? = receiver.storageUsed
    override fun set(receiver: Form, value: Long?) { receiver.storageUsed = value }
}
