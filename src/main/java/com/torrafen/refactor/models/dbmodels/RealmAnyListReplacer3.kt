/*
 * Swaps the whole contents of a list-typed property on a managed ResponseQuestionItem for a
 * captured RealmAny list via Realm's internal API. The property is addressed by its raw key
 * wrapped in PropertyKey.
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

class RealmAnyListReplacer3(
        private val obj: RealmObjectReference<ResponseQuestionItem>,
        private val key: Long,
        private val value: Any,
        private val updatePolicy: UpdatePolicy,
        private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    ) : (RealmAny) -> Any? {
        override fun invoke(realmValue: RealmAny): Any? {
            val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
            // Without this clear, insertAll at index 0 would put the new elements ahead of the old
            // ones instead of replacing them.
            RealmInterop.realm_list_clear(listPtr)
            return realmAnyListOperator(
                obj.mediator, obj.owner,
                listPtr, false, false
            ).insertAll(0,(value as RealmAny).asList(),updatePolicy,cache)
        }

    }
