/*
 * Typed accessor object for Form.appSource: get and set go straight to the property, and the other
 * KMutableProperty1 members are delegated to Form::appSource.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormAppSourceField : KMutableProperty1<Form, String> by Form::appSource {
    override fun get(receiver: Form): String = receiver.appSource
    override fun set(receiver: Form, value: String) { receiver.appSource = value }
}
