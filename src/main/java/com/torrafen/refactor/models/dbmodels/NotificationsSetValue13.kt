/*
 * Wraps a single property write as a function: each call passes the given RealmValue to
 * RealmObjectHelper for the referenced Notifications object at a fixed column key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class NotificationsSetValue13(
  private val reference: RealmObjectReference<Notifications>,
  private val key: Long
) : (RealmValue) -> Unit {
  override fun invoke(value: RealmValue) {
    // No validity or type check happens here, so the caller must supply a value that matches the
    // column.
    RealmObjectHelper.setValueTransportByKey(reference,  PropertyKey(key),  value)
  }
}
