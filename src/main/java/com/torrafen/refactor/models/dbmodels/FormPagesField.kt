package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * Non-null RealmList of PagesItem. Set assigns the passed list to pages as a whole, not element by
 * element.
 */
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName", "PropertyName", "LocalVariableName")
internal object FormPagesField : KMutableProperty1<Form, RealmList<PagesItem>> by Form::pages {
    override fun get(receiver: Form): RealmList<PagesItem> = receiver.pages
    override fun set(receiver: Form, value: RealmList<PagesItem>) { receiver.pages = value }
}
