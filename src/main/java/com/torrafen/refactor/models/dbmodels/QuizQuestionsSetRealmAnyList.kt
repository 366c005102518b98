/*
 * Setter step for a RealmAny property that holds a list: invoke leaves its realmValue argument
 * unused and instead unwraps the captured value as a RealmAny list. It takes a native list handle
 * for the property from realm_set_list and fills it from index 0, importing nested objects with
 * the captured update policy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyListOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmListT
import io.realm.kotlin.types.RealmAny

// Replaces the list stored in the property with the list held by [value].
internal class QuizQuestionsSetRealmAnyList(
    private val obj: RealmObjectReference<QuizQuestions>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Any? {
    override fun invoke(realmValue: RealmAny): Any? {
        val nativePointer: NativePointer<RealmListT> =
            RealmInterop.realm_set_list(obj.objectPointer, key)
        // Clearing before the insert leaves only the elements of value, with none kept from the
        // earlier list.
        RealmInterop.realm_list_clear(nativePointer)
        return realmAnyListOperator(obj.mediator, obj.owner, nativePointer, false, false)
            .insertAll(0, (value as RealmAny).asList(), updatePolicy, cache)
    }
}
