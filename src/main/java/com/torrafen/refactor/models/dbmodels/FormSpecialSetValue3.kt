/*
 * Runs as a function object over Realm's internal API, which the file-level suppression makes
 * callable. The elements come from the value field rather than from the realmValue argument, and
 * are written through the target object's own mediator and owner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the list stored under the property key with the elements of the RealmAny list value.
class FormSpecialSetValue3(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Any?> {
    override fun invoke(realmValue: RealmAny): Any? {
        val pointer = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list first means only the new elements remain once the insert finishes.
        RealmInterop.realm_list_clear(pointer)
        // Inserting at index 0 keeps their order, so a value holding [a, b] is stored as [a, b];
        // the cast throws ClassCastException when value is not a RealmAny.
        return realmAnyListOperator(
            obj.mediator,
            obj.owner,
            pointer,
            false,
            false
        ).insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
