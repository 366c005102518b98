/*
 * Overwrites the dictionary held in one RealmAny property of a managed object: invoke gets a
 * native dictionary pointer for property key on obj, clears it, then puts every entry of the
 * dictionary inside value. The target, source, update policy and cache are all fixed at
 * construction, so repeated calls rewrite the same property from the same source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/** Replaces the RealmAny dictionary stored under [key] of [obj] with the dictionary held by [value]. */
public class RealmAnyMapSetter16 : Function1<RealmAny, Unit> {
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

    public override fun invoke(realmValue: RealmAny) {
        val dictionaryPtr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first means keys missing from the source disappear: an old {a: 1, b: 2} with
        // source {b: 3} ends as {b: 3}.
        RealmInterop.realm_dictionary_clear(dictionaryPtr)
        val operator =
            realmAnyMapOperator(obj.mediator, obj.owner, dictionaryPtr, false, false)
        // The cast to RealmAny runs only after the clear, so a value of another type throws once
        // the dictionary has already been cleared.
        operator.putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
