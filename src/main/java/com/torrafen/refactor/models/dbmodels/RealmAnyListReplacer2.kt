/*
 * Overwrites the list stored in one property of a managed ResponseQuestionItem with the contents
 * of a captured RealmAny list, calling Realm's internal interop directly. Each invocation rebuilds
 * the list from the captured value and returns insertAll's result.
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

class RealmAnyListReplacer2(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_list_clear(listPtr)
        // The captured value must be a RealmAny, or the cast throws before any element is
        // inserted.
        return realmAnyListOperator(
            obj.mediator, obj.owner,
            listPtr, false, false
        ).insertAll(0,(value as RealmAny).asList(),updatePolicy,cache)
    }

}
