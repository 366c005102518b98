/*
 * Accessor object for the nullable SubscriptionData of Form; get and set use the property
 * directly, passing null through, while name and type metadata come from Form::subscriptionData.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormSubscriptionDataField : KMutableProperty1<Form, SubscriptionData?> by Form::subscriptionData {
    override fun get(receiver: Form): SubscriptionData? = receiver.subscriptionData
    override fun set(receiver: Form, value: SubscriptionData?) { receiver.subscriptionData = value }
}
