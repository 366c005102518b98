/*
 * Replaces a mixed property of a managed Realm object with a new dictionary holding the entries of
 * the stored value. It uses Realm's internal APIs, which the suppression exposes.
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

class SettingMapSetter32(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val dictionary = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
        // Clearing first leaves no old keys behind: stored {a: 2} over old {x: 1, a: 5} gives
        // exactly {a: 2}.
        RealmInterop.realm_dictionary_clear(dictionary)
        // The update policy and cache go with putAll and apply to any object values in the
        // entries.
        realmAnyMapOperator(obj.mediator, obj.owner, dictionary, false, false).putAll(
            (value as RealmAny).asDictionary(),
            updatePolicy,
            cache,
        )
    }
}
