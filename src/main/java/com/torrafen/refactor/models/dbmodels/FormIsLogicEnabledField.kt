/*
 * Accessor object for the Boolean isLogicEnabled flag of Form; get and set read and write it
 * directly, with remaining members delegated to Form::isLogicEnabled.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormIsLogicEnabledField : KMutableProperty1<Form, Boolean> by Form::isLogicEnabled {
    override fun get(receiver: Form): Boolean = receiver.isLogicEnabled
    override fun set(receiver: Form, value: Boolean) { receiver.isLogicEnabled = value }
}
