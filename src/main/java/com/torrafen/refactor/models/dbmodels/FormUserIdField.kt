package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

/**
 * Accessor for userId. Other KProperty members come from the delegated Form::userId
 * reference.
 */
internal object FormUserIdField : KMutableProperty1<Form, String> by Form::userId {
    override fun get(receiver: Form): String = receiver.userId
    override fun set(receiver: Form, value: String) { receiver.userId = value }
}
