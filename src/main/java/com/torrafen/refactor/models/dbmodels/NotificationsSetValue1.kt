/*
 * Wraps a single property write as a function: each call stores the given RealmValue on the
 * referenced Notifications object, under the column key fixed when the object was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class NotificationsSetValue1(
  private val reference: RealmObjectReference<Notifications>,
  private val key: Long
) : (RealmValue) -> Unit {
  override fun invoke(value: RealmValue) {
    // The raw key is wrapped in PropertyKey on each call, so this one instance can be invoked many
    // times for the same column.
    RealmObjectHelper.setValueTransportByKey(reference,  PropertyKey(key),  value)
  }
}
