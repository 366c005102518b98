/*
 * Rebuilds a dictionary-typed property of a managed ResponseQuestionItem from a captured RealmAny
 * dictionary via Realm's internal API, addressing the property by its raw key.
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

class RealmAnyMapReplacer3(
        private val obj: RealmObjectReference<ResponseQuestionItem>,
        private val key: Long,
        private val value: Any,
        private val updatePolicy: UpdatePolicy,
        private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
    ) : (RealmAny) -> Unit {
        override fun invoke(realmValue: RealmAny) {
            val listPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
            RealmInterop.realm_dictionary_clear(listPtr)
            // putAll starts from an empty map, so each source key is added once and no stale key
            // survives; the captured value must be a RealmAny for the cast to succeed.
            realmAnyMapOperator(
                obj.mediator, obj.owner,
                listPtr, false, false
            ).putAll((value as RealmAny).asDictionary(),updatePolicy,cache)
        }

    }
