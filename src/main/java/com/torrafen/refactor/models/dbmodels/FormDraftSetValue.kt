// RealmObjectHelper.setValueTransportByKey is internal to the Realm library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

// Writes a transport value into the column with the given key of the referenced object.
public class FormDraftSetValue(
  private val obj: RealmObjectReference<FormDraft>,
  private val key: Long,
) : (RealmValue) -> Unit {
  /**
   * The key is passed through unchecked, so it must be a column key of this object, with a
   * matching value type.
   */
  override fun invoke(realmValue: RealmValue) = RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
}
