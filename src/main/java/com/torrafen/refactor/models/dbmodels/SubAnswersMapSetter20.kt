/*
 * Overwrites one mixed-type property of a managed object with a dictionary: invoke gets a native
 * dictionary handle for the property at key, empties it, then copies in every entry of the
 * captured value's dictionary.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmMapT
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class SubAnswersMapSetter20(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : ((RealmAny) -> Unit) {
    override fun invoke(
        realmValue: RealmAny
    ) {
        val pointer: NativePointer<RealmMapT> = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first means keys missing from the new dictionary do not survive, since putAll
        // alone only adds or overwrites entries.
        RealmInterop.realm_dictionary_clear(pointer)
        // Casting value throws unless it is a non-null RealmAny; any objects among the entries are
        // imported according to updatePolicy, with cache passed along.
        realmAnyMapOperator(
                obj.mediator,
                obj.owner,
                pointer,
                false,
                false
            )
            .putAll(
                (value as RealmAny).asDictionary(),
                updatePolicy,
                cache
            )
    }
}
