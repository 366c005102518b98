// These calls go to Realm's internal API, the same way the compiler-generated accessors do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writes an already converted RealmValue into the property identified by key, with no copying or
 * clearing step.
 */
public class SubAnswersSetRealmValue(
            private val obj: RealmObjectReference<*>,
            private val key: Long,
        ) : (RealmValue) -> Unit {
        override fun invoke(realmValue: RealmValue) {
            RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
        }
        }
