/*
 * Replaces a mixed property of a managed Realm object with a new list holding the elements of the
 * stored value. It calls Realm's internal APIs, which the suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class SettingListSetter31(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Any {
    override fun invoke(realmValue: RealmAny): Any {
        val list = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Clearing first leaves only the new elements: stored [a, b] over old [x, y, z] gives
        // exactly [a, b].
        RealmInterop.realm_list_clear(list)
        // Inserting at index 0 keeps the stored order, and the update policy and cache are passed
        // on for any object elements.
        return realmAnyListOperator(obj.mediator, obj.owner, list, false, false).insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
