/*
 * Passes the given RealmValue unchanged to the Realm object helper, which stores it in the
 * captured object's property at the captured key; no conversion happens here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

@Suppress("ClassName")
class ResultsValueSetterB(private val obj: RealmObjectReference<*>, private val key: Long) : Function1<RealmValue, kotlin.Unit> {
    override operator fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
