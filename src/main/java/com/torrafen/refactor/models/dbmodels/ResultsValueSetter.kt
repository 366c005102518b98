/*
 * Writes an already converted RealmValue straight into the property of a managed Realm object
 * identified by the captured key, with no conversion or checks of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

@Suppress("ClassName")
class ResultsValueSetter(private val obj: RealmObjectReference<*>, private val key: Long) : Function1<RealmValue, kotlin.Unit> {
    override operator fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
