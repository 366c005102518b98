/*
 * Accessor object for Form's Int property v; get and set use it directly, and other property
 * members come from Form::v.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormVField : KMutableProperty1<Form, Int> by Form::v {
    override fun get(receiver: Form): Int = receiver.v
    override fun set(receiver: Form, value: Int) { receiver.v = value }
}
