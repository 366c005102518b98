/*
 * Replaces the list held in a ResponseQuestionItem RealmAny property. It gets the property's
 * native list, empties it, and inserts the elements of the captured value in order, returning what
 * insertAll returns. The elements come from the captured value, not from the invoke argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.RealmAny

class ResponseQuestionItemSetValue11(
    private val `obj`: RealmObjectReference<ResponseQuestionItem>,
    private val `key`: Long,
    private val `value`: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Any?> {
  public override fun invoke(p1: RealmAny): Any? {
    val listPtr: NativePointer<RealmListT> = RealmInterop.realm_set_list(`obj`.objectPointer, PropertyKey(`key`))
    // Clearing first and then inserting at index 0 leaves exactly the new elements: an old list
    // [a, b] with a new list [c] becomes [c].
    RealmInterop.realm_list_clear(listPtr)
    return realmAnyListOperator(`obj`.mediator, `obj`.owner, listPtr, false, false).insertAll(0,
        (`value` as RealmAny).asList(), updatePolicy = updatePolicy, cache = cache)
  }
}
