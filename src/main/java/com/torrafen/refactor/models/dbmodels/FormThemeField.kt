package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

/**
 * Theme is a non-null String, stored as given without substituting a default.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormThemeField : KMutableProperty1<Form, String> by Form::theme {
    override fun get(receiver: Form): String = receiver.theme
    override fun set(receiver: Form, value: String) { receiver.theme = value }
}
