/*
 * Replaces a list property of a managed ResponseQuestionItem with the elements of a RealmAny list,
 * going through Realm internals that the suppressed visibility errors make reachable. Building the
 * instance captures the target and the inputs, and invoking it writes.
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

class RealmAnyListReplacer(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Emptying the list first makes insertAll at index 0 a full replacement, so an old [a, b,
        // c] with source [x] ends as [x].
        RealmInterop.realm_list_clear(listPtr)
        return realmAnyListOperator(
            obj.mediator, obj.owner,
            listPtr, false, false
        ).insertAll(0,(value as RealmAny).asList(),updatePolicy,cache)
    }

}
