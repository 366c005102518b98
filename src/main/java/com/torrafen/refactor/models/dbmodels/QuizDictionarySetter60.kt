/*
 * Replaces the dictionary in one property of a managed object, found by the column key, with the
 * entries of the stored RealmAny value. The suppression lets this code reach Realm's internal
 * interop API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class QuizDictionarySetter60(private val `obj`: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val `value`: Any?, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    val pointer = RealmInterop.realm_set_dictionary(obj.`objectPointer`, PropertyKey(key))
    // Clearing first makes the write a replacement rather than a merge: {a:1, b:2} set to {b:3}
    // ends as {b:3}.
    RealmInterop.realm_dictionary_clear(pointer)
    realmAnyMapOperator(obj.`mediator`, obj.`owner`, pointer, false, false)
        .putAll((`value` as RealmAny).asDictionary(), updatePolicy, cache)
  }
}
