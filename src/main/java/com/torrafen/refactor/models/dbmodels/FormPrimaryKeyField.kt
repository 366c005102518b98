/*
 * Second accessor bound to Form.id, like FormIdField, so reading or writing through either object
 * reaches the same id property.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormPrimaryKeyField : KMutableProperty1<Form, String> by Form::id {
    override fun get(receiver: Form): String = receiver.id
    override fun set(receiver: Form, value: String) { receiver.id = value }
}
