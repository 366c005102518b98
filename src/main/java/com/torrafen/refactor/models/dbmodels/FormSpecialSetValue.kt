/*
 * Writes a RealmValue into one property of a Form's Realm object, picked by a numeric key; the
 * suppressions allow calls into the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class FormSpecialSetValue(private val obj: RealmObjectReference<Form>, private val key: Long) : Function1<RealmValue, Unit> {
    /**
     * Lets an instance serve as a (RealmValue) -> Unit callback.
     */
    override fun invoke(it: RealmValue) { setValue(it) }
    fun setValue(value: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), value)
    }
}
