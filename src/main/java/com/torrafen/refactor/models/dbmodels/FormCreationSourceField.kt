/*
 * Accessor object for Form.creationSource, a non-null String; get and set use the property
 * directly, and metadata such as its name comes from Form::creationSource.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormCreationSourceField : KMutableProperty1<Form, String> by Form::creationSource {
    override fun get(receiver: Form): String = receiver.creationSource
    override fun set(receiver: Form, value: String) { receiver.creationSource = value }
}
