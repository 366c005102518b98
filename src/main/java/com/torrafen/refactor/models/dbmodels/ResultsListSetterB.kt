/*
 * Overwrites a list property of a managed Realm object, found by its property key, with the
 * elements of the RealmAny list captured at construction, starting from an emptied list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

@Suppress("ClassName")
class ResultsListSetterB(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Any> {
    override operator fun invoke(realmValue: RealmAny): Any {
        val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Without this clear the old elements would stay in front of or behind the inserted ones;
        // with an empty source list the property ends empty.
        RealmInterop.realm_list_clear(listPtr)
        // A captured value that is not a RealmAny holding a list makes the cast or asList throw;
        // insertAll's result is returned.
        return realmAnyListOperator(obj.mediator, obj.owner, listPtr, issueDynamicObject = false, issueDynamicMutableObject = false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
