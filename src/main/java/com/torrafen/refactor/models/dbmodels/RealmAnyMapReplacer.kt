/*
 * Replaces a dictionary property of a managed ResponseQuestionItem with the entries of a captured
 * RealmAny dictionary, using Realm's internal interop. Building the instance captures the target
 * and the inputs, and invoking it writes and returns nothing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmAnyMapReplacer(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val listPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first drops keys that the source lacks, so an old {a, b} with source {b, c}
        // ends as {b, c}, not {a, b, c}.
        RealmInterop.realm_dictionary_clear(listPtr)
        realmAnyMapOperator(
            obj.mediator, obj.owner,
            listPtr, false, false
        ).putAll((value as RealmAny).asDictionary(),updatePolicy,cache)
    }

}
