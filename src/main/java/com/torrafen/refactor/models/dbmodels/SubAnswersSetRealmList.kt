// These calls go to Realm's internal API, the same way the compiler-generated accessors do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces a RealmAny list property on a managed object with the list held in the constructor's
 * value, and returns whatever insertAll yields. The native list for the property key is emptied
 * and wrapped in a list operator tied to the object's mediator and owner. Because the list is
 * empty at that point, inserting everything at index 0 keeps the source order: a source of [a, b,
 * c] is stored as [a, b, c]. If the value is not a RealmAny, the cast fails after the stored list
 * has been cleared.
 */
class `SubAnswersSetRealmList`(
            private val obj: RealmObjectReference<*>,
            private val key: Long,
            private val value: Any?,
            private val updatePolicy: UpdatePolicy,
            private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
        ) : (RealmAny) -> Any {
            override fun invoke(realmValue: RealmAny): Any {
                val listPtr = RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
                // We are overwriting the list, so clear it first
                RealmInterop.realm_list_clear(listPtr)
                val list = realmAnyListOperator(
                    obj.mediator,
                    obj.owner,
                    listPtr,
                    false,
                    false
                )
                return list.`insertAll`(0, (value as RealmAny).asList(), updatePolicy, cache)
            }
        }
