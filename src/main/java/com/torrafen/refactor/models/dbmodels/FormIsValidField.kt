/*
 * Accessor object for the Boolean isValid property of Form; the object only reads and writes the
 * stored flag and checks nothing itself.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormIsValidField : KMutableProperty1<Form, Boolean> by Form::isValid {
    override fun get(receiver: Form): Boolean = receiver.isValid
    override fun set(receiver: Form, value: Boolean) { receiver.isValid = value }
}
