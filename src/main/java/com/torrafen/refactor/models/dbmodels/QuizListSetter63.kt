/*
 * Replaces the list in one property of a managed object, found by the column key, with the
 * elements of the stored RealmAny value. It returns whatever insertAll reports.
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

internal class QuizListSetter63(private val `obj`: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val `value`: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Any {
  override fun invoke(realmValue: RealmAny): Any {
    val pointer = RealmInterop.realm_set_list(obj.`objectPointer`, PropertyKey(key))
    // After the clear the list is empty, so inserting at index 0 keeps the source order: [x, y, z]
    // set to [p, q] ends as [p, q].
    RealmInterop.realm_list_clear(pointer)
    return realmAnyListOperator(obj.`mediator`, obj.`owner`, pointer, false,
        false).insertAll(0, (`value` as RealmAny).asList(), updatePolicy, cache)
  }
}
