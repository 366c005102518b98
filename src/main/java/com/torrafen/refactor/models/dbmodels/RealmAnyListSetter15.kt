/*
 * Overwrites the list held in one RealmAny property of a managed object: invoke gets a native list
 * pointer for property key on obj, clears it, then refills it from the list inside value. The
 * target, source, update policy and cache are all fixed at construction, so repeated calls rewrite
 * the same property from the same source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/** Replaces the RealmAny list stored under [key] of [obj] with the list held by [value]. */
public class RealmAnyListSetter15 : Function1<RealmAny, Any> {
 private val obj: RealmObjectReference<*>

    private val key: Long

    private val value: Any?

    private val updatePolicy: UpdatePolicy

    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    public constructor(
        obj: RealmObjectReference<*>,
        key: Long,
        value: Any?,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>
    ) {
        this.obj = obj
        this.key = key
        this.value = value
        this.updatePolicy = updatePolicy
        this.cache = cache
    }

    public override fun invoke(realmValue: RealmAny): Any {
        val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first makes this a replacement, not an append: an old list [x, y] with source
        // [a, b] ends as [a, b], not [x, y, a, b].
        RealmInterop.realm_list_clear(listPtr)
        val operator =
            realmAnyListOperator(obj.mediator, obj.owner, listPtr, false, false)
        // Inserting at index 0 of the emptied list keeps the source order. The cast to RealmAny
        // runs only after the clear, so a value of another type throws once the clear has already
        // been issued.
        return operator.insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
