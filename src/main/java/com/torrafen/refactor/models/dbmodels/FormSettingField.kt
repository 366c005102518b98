/*
 * Accessor object for the nullable Setting of Form; get and set pass the object or null straight
 * through, other members delegating to Form::setting.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormSettingField : KMutableProperty1<Form, Setting?> by Form::setting {
    override fun get(receiver: Form): Setting? = receiver.setting
    override fun set(receiver: Form, value: Setting?) { receiver.setting = value }
}
