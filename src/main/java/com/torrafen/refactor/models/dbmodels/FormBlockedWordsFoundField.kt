package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * Nullable RealmList of String. Null and an empty list remain distinct states through get and set.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormBlockedWordsFoundField : KMutableProperty1<Form, RealmList<String>?> by Form::blockedWordsFound {
    override fun get(receiver: Form): RealmList<String>? = receiver.blockedWordsFound
    override fun set(receiver: Form, value: RealmList<String>?) { receiver.blockedWordsFound = value }
}
