package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

/**
 * dateCreated is kept as a String, so no date parsing happens here.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormDateCreatedField : KMutableProperty1<Form, String> by Form::dateCreated {
    override fun get(receiver: Form): String = receiver.dateCreated
    override fun set(receiver: Form, value: String) { receiver.dateCreated = value }
}
