/*
 * Replaces a dictionary property of a Notifications object with the dictionary held by the
 * RealmAny given at construction. invoke gets the dictionary at the fixed column key, empties it,
 * and then puts every entry of value into it, passing updatePolicy and cache along for any object
 * values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.TypedRealmObject

class NotificationsSetValue12(
  private val reference: RealmObjectReference<Notifications>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  /**
   * The realmValue parameter is ignored; only the constructor's value is used, and it must be a
   * non-null RealmAny or the cast throws.
   */
  override fun invoke(realmValue: RealmAny) {
    val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(reference.objectPointer, PropertyKey(key))
    // Without this clear, keys absent from value would survive: an old {k: 1} merged with {j: 2}
    // would keep k.
    RealmInterop.realm_dictionary_clear(pointer)
    // Unlike the list setter, this returns Unit and discards any result from putAll.
    realmAnyMapOperator(reference.mediator, reference.owner, pointer, false, false)
      .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
