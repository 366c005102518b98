/*
 * Replaces a managed object's dictionary property with the dictionary held in value: invoke takes
 * a native handle for the property key, empties it, then puts every entry back with the stored
 * update policy and cache. The Suppress annotation opens the library's internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class NotificationsSpecialSetValue24(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // Clear current dictionary and insert new values
        val dictionaryPointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing before putAll stops keys that are absent from the new dictionary from
        // lingering.
        RealmInterop.realm_dictionary_clear(dictionaryPointer)
        // Entries come from value rather than realmValue; a null value throws at !!.
        realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPointer, false, false)
            .putAll((value as RealmAny?)!!.asDictionary(), updatePolicy, cache)
    }
}
