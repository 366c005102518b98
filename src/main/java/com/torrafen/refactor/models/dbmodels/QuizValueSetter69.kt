/*
 * Writes an already converted RealmValue straight into one property of a managed object, chosen by
 * the stored column key. This class does no conversion, validation or copying of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

internal class QuizValueSetter69(private val `obj`: RealmObjectReference<out BaseRealmObject>, private val key: Long) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue) {
    setValueTransport(realmValue)
  }

	private fun setValueTransport(realmValue: RealmValue) {
      RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
   }

}
