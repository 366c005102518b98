/*
 * Replaces the dictionary held in a ResponseQuestionItem RealmAny property. It gets the property's
 * native map, empties it, and puts every entry of the captured value, applying the given
 * updatePolicy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.RealmAny

class ResponseQuestionItemSetValue12(
    private val `obj`: RealmObjectReference<ResponseQuestionItem>,
    private val `key`: Long,
    private val `value`: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
  public override fun invoke(p1: RealmAny): Unit {
    val dictionaryPtr: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(`obj`.objectPointer, PropertyKey(`key`))
    // Emptying first means keys that are missing from the new map do not survive: an old map {a:
    // 1} with a new map {b: 2} becomes {b: 2}.
    RealmInterop.realm_dictionary_clear(dictionaryPtr)
    realmAnyMapOperator(`obj`.mediator, `obj`.owner, dictionaryPtr, false,
        false).putAll((`value` as RealmAny).asDictionary(), updatePolicy = updatePolicy,
        cache = cache)
  }
}
