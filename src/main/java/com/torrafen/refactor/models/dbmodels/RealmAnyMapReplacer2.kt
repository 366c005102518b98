/*
 * Overwrites the dictionary held in one property of a managed ResponseQuestionItem with the
 * key-value pairs of a captured RealmAny dictionary through Realm internals.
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

class RealmAnyMapReplacer2(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val listPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        RealmInterop.realm_dictionary_clear(listPtr)
        // putAll copies with updatePolicy and cache, and because the map was just cleared, the
        // result holds exactly the source entries.
        realmAnyMapOperator(
            obj.mediator, obj.owner,
            listPtr, false, false
        ).putAll((value as RealmAny).asDictionary(),updatePolicy,cache)
    }

}
