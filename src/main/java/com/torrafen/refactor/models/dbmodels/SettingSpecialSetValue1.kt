// Uses the Realm library's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Callback bound to one managed object and one property key that writes whatever RealmValue it
 * receives into that property.
 */
class SettingSpecialSetValue1(obj: RealmObjectReference<*>, key: Long): Function1<RealmValue, Unit> {
    private val obj: RealmObjectReference<*> = obj

    private val key: Long = key

    override fun invoke(realmValue: RealmValue) {
        // The value is passed through unchanged, with no validity check on obj and no conversion,
        // unlike SettingSpecialSetValue10.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
