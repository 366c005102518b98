/*
 * Rebuilds a dictionary property of a Notifications object. The core sets the property at the
 * captured key to a dictionary and returns its pointer. The dictionary is emptied, and the
 * captured value's entries are written through a map operator with updatePolicy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the contents of a dictionary property with the dictionary held by the captured RealmAny.
internal class NotificationsSetValue32 (
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Notifications>,
    private val key: kotlin.Long,
    private val value: kotlin.Any?,
    private val updatePolicy: io.realm.kotlin.UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
): kotlin.jvm.functions.Function1<RealmAny, kotlin.Unit> {
    override fun invoke(realmValue: RealmAny) {
        val ptr = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Emptying first means the result holds exactly the entries put below and no earlier keys.
        io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(ptr)
        // A captured value that is not a RealmAny fails the cast before anything is put.
        io.realm.kotlin.internal.realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            ptr,
            false,
            false,
        ).putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
