/*
 * Replaces a list property of a Notifications object with the elements of the RealmAny list
 * supplied at construction. invoke clears the list at the fixed column key and refills it from
 * index 0 with every element, returning insertAll's result; updatePolicy and cache go along for
 * any object elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.TypedRealmObject

class NotificationsSetValue15(
  private val reference: RealmObjectReference<Notifications>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Any {
  /**
   * realmValue is unused; the constructor's value must be a non-null RealmAny holding a list, or
   * the cast or asList call fails.
   */
  override fun invoke(realmValue: RealmAny) : Any {
    val pointer: NativePointer<RealmListT> = RealmInterop.realm_set_list(reference.objectPointer, PropertyKey(key))
    // Clearing before inserting at 0 leaves the list holding only the new elements in their given
    // order, such as [a, b] replacing [x, y, z].
    RealmInterop.realm_list_clear(pointer)

    // The returned value is whatever insertAll reports, which the caller receives as Any.
    return realmAnyListOperator(reference.mediator, reference.owner, pointer, false, false)
      .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
  }
}
