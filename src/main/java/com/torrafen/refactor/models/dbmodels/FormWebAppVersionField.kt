/*
 * Accessor object for Form.webAppVersion as a nullable Double; values pass through without
 * rounding or defaults, and other members delegate to Form::webAppVersion.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormWebAppVersionField : KMutableProperty1<Form, Double?> by Form::webAppVersion {
    override fun get(receiver: Form): Double? = receiver.webAppVersion
    override fun set(receiver: Form, value: Double?) { receiver.webAppVersion = value }
}
