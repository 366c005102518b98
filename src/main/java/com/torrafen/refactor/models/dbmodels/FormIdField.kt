/*
 * Accessor object for Form.id; get and set touch the property directly, and every other
 * KMutableProperty1 member comes from Form::id.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormIdField : KMutableProperty1<Form, String> by Form::id {
    override fun get(receiver: Form): String = receiver.id
    override fun set(receiver: Form, value: String) { receiver.id = value }
}
