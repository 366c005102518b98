/*
 * Accessor object for the nullable UserInfoForms value of Form; get and set pass it or null
 * straight through, other members delegating to Form::userInfo.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormUserInfoField : KMutableProperty1<Form, UserInfoForms?> by Form::userInfo {
    override fun get(receiver: Form): UserInfoForms? = receiver.userInfo
    override fun set(receiver: Form, value: UserInfoForms?) { receiver.userInfo = value }
}
