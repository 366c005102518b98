// These calls go to Realm's internal API, the same way the compiler-generated accessors do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.realmAnyMapOperator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Replaces a RealmAny dictionary property on a managed object with the dictionary held in the
 * constructor's value. Each call gets the native dictionary for the property key from the object's
 * pointer and empties it. It then wraps the dictionary in a map operator bound to the object's
 * mediator and owner, and copies every entry in through putAll with the given update policy and
 * cache map. If the value is not a RealmAny, the cast throws only after the stored dictionary has
 * already been emptied.
 */
class `SubAnswersSetRealmDictionary`(
            private val obj: RealmObjectReference<*>,
            private val key: Long,
            private val value: Any?,
            private val updatePolicy: UpdatePolicy,
            private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
        ) : (RealmAny) -> Unit {
            override fun invoke(realmValue: RealmAny) {
                val dictionaryPtr = RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key))
                // We are overwriting the dictionary, so clear it first
                RealmInterop.realm_dictionary_clear(dictionaryPtr)
                val dictionary = realmAnyMapOperator(
                    obj.mediator,
                    obj.owner,
                    dictionaryPtr,
                    false,
                    false
                )
                dictionary.`putAll`((value as RealmAny).asDictionary(), updatePolicy, cache)
            }
        }
