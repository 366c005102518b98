/*
 * Accessor object for Form.featureVersion as a nullable Double; values, including null, pass
 * through without rounding or defaults, and other members delegate to Form::featureVersion.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormFeatureVersionField : KMutableProperty1<Form, Double?> by Form::featureVersion {
    override fun get(receiver: Form): Double? = receiver.featureVersion
    override fun set(receiver: Form, value: Double?) { receiver.featureVersion = value }
}
