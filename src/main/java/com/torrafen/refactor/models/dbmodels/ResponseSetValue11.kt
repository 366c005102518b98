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
 * Replaces the list property at key on obj with the list held in value, forwarding updatePolicy
 * and cache to the insert.
 */
class ResponseSetValue11(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any?> {
    override fun invoke(realmValue: RealmAny): Any {
        // The native list pointer returned for obj's property is the one both the clear and the
        // insert below act on.
        val nativePointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing first makes the insert at index 0 replace the old contents; for example old [a,
        // b] and new [c] end as [c], not [c, a, b].
        RealmInterop.realm_list_clear(nativePointer)
        // A null value throws NullPointerException and a value that is not RealmAny throws
        // ClassCastException, both after the clear; insertAll's result is returned.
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
