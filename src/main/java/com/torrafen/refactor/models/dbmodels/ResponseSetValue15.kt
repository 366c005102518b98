// Uses Realm's internal list API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces the list property at key on obj with the list held in value, passing updatePolicy and
 * cache on to insertAll.
 */
class ResponseSetValue15(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any?> {
    override fun invoke(realmValue: RealmAny): Any {
        // realm_set_list yields the native list pointer that the clear and the insert below both
        // use.
        val nativePointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Without this clear, inserting at index 0 would put the new items ahead of the old ones;
        // old [a, b] with new [c] ends as [c].
        RealmInterop.realm_list_clear(nativePointer)
        // value must be a non-null RealmAny: null throws NullPointerException, another type throws
        // ClassCastException, in both cases after the clear; insertAll's result is returned.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            nativePointer,
            false,
            false
        ).insertAll(
            0,
            ((value as RealmAny?)!!).asList(),
            updatePolicy,
            cache
        )
    }
}
