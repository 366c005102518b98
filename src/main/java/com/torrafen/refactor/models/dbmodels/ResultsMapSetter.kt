/*
 * Replaces a dictionary property of a managed Realm object with the dictionary held in the
 * captured RealmAny value, opening it by property key, clearing it, then putting every entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress("ClassName")
class ResultsMapSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, kotlin.Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        val mapPtr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing before putAll drops keys missing from the new dictionary; with an empty source
        // the property ends empty.
        RealmInterop.realm_dictionary_clear(mapPtr)
        // The captured value must be a RealmAny dictionary, or the cast or asDictionary throws.
        realmAnyMapOperator(obj.mediator, obj.owner, mapPtr, issueDynamicObject = false, issueDynamicMutableObject = false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
