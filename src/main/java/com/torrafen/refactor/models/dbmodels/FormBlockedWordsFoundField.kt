package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * Non-null RealmList of String; get and set pass the list as a whole.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormBlockedWordsFoundField : KMutableProperty1<Form, RealmList<String>> by Form::blockedWordsFound {
    override fun get(receiver: Form): RealmList<String> = receiver.blockedWordsFound
    override fun set(receiver: Form, value: RealmList<String>) { receiver.blockedWordsFound = value }
}
