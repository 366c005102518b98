/*
 * Accessor object for Form.responseCount; any Int, negative included, is read and written without
 * bounds checks, and other members delegate to Form::responseCount.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormResponseCountField : KMutableProperty1<Form, Int> by Form::responseCount {
    override fun get(receiver: Form): Int = receiver.responseCount
    override fun set(receiver: Form, value: Int) { receiver.responseCount = value }
}
