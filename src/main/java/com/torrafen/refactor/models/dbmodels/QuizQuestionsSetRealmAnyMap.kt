/*
 * Setter step for a RealmAny property holding a dictionary: invoke leaves realmValue unused, takes
 * a native dictionary handle on the property from realm_set_dictionary, and copies every entry of
 * the captured value's dictionary into it through a RealmAny map operator, applying the captured
 * update policy and cache to nested objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.types.RealmAny

// Replaces the dictionary stored in the property with the dictionary held by [value].
internal class QuizQuestionsSetRealmAnyMap(
    private val obj: RealmObjectReference<QuizQuestions>,
    private val key: PropertyKey,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val nativePointer: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(obj.objectPointer, key)
        // Clearing first drops keys that are absent from the new dictionary.
        RealmInterop.realm_dictionary_clear(nativePointer)
        realmAnyMapOperator(obj.mediator, obj.owner, nativePointer, false, false)
            .putAll((value as RealmAny).asDictionary(), updatePolicy, cache)
    }
}
