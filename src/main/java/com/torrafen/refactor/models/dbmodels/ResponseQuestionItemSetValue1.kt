/*
 * Writes a raw Realm value into one property of a ResponseQuestionItem's backing object. The
 * object reference and the property key are fixed at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.realm_value_t

class ResponseQuestionItemSetValue1(
    private val `obj`: RealmObjectReference<ResponseQuestionItem>,
    private val `key`: Long
) : Function1<RealmValue, Unit> {
  /**
   * Unwraps the RealmValue and passes it to the realm_value_t overload, which wraps it again for
   * the write.
   */
  override fun invoke(p1: RealmValue): Unit = invoke(p1.value)

  @Suppress(names = ["NAME_SHADOWING"])
  public fun invoke(p1: realm_value_t): Unit {
    RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(`key`), RealmValue(p1))
  }
}
