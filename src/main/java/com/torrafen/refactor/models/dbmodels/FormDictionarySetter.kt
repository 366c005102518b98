/*
 * Writes a dictionary of RealmAny values into one property of a managed Realm object through
 * Realm's internal interop API, which the file-level suppression lets this code reach. When
 * invoked, the setter gets the native dictionary for the property key, empties it, then copies in
 * the entries of the value given at construction, using the stored update policy and object cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.RealmAny

/**
 * Custom implementation of a dictionary setter for dictionaries of [RealmAny].
 */
public class FormDictionarySetter(
    private val obj: RealmObjectReference<*>,
    private val key: PropertyKey,
    private val value: Any,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Later interop calls act directly on the dictionary this pointer refers to.
        val dictionaryPtr: NativePointer<RealmMapT> =
            RealmInterop.realm_set_dictionary(
                obj.objectPointer,
                key
            )
        // Clearing first makes the write a replacement rather than a merge, since putAll alone
        // would leave old keys missing from the new value in place.
        RealmInterop.realm_dictionary_clear(dictionaryPtr)
        // Replace the stored dictionary contents with the entries of the assigned value
        realmAnyMapOperator(
            obj.mediator,
            obj.owner,
            dictionaryPtr,
            false,
            false
        ).putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache
        )
    }
}
