// Uses Realm's internal dictionary API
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

/**
 * Replaces the dictionary property at key on obj with the dictionary held in value, passing
 * updatePolicy and cache on to putAll.
 */
class ResponseSetValue16(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // realm_set_dictionary yields the native map pointer that the clear and putAll below both
        // use.
        val nativePointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Without this clear, putAll would merge into the old entries; old {x: 1, y: 2} with new
        // {z: 3} ends as {z: 3}.
        RealmInterop.realm_dictionary_clear(nativePointer)
        // value must be a non-null RealmAny: null throws NullPointerException and another type
        // throws ClassCastException, both after the dictionary is emptied.
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).putAll(
            ((value as RealmAny?)!!).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
