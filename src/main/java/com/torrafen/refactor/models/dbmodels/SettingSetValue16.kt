/*
 * Stores a dictionary into a Setting's RealmAny property: the property at the key is made a
 * dictionary, emptied, then filled from the captured value, and the invoke argument is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class SettingSetValue16(private val `$obj`: RealmObjectReference<Setting>, private val `$key`: Long, private val `value`: Any?, private val `$updatePolicy`: UpdatePolicy, private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
    override fun invoke(it: RealmAny) {
        val dictionary = RealmInterop.realm_set_dictionary(`$obj`.objectPointer, PropertyKey(`$key`))
        // Emptying first drops keys absent from the new value, so a value of {x: 1} leaves only
        // key x stored.
        RealmInterop.realm_dictionary_clear(dictionary)
        (`value`.let {
            // The cast throws on a null or non-RealmAny value.
            it as RealmAny
            it.asDictionary()
        }).let {
            realmAnyMapOperator(
                `$obj`.mediator,
                `$obj`.owner,
                dictionary,
                false,
                false
            ).putAll(it, `$updatePolicy`, `$cache`)
        }
    }
}
