/*
 * Turns a ready-made RealmValue transport into a write of the property named by key on a captured
 * managed Realm object, passing it straight to RealmObjectHelper.setValueTransportByKey with no
 * conversion or checks of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class SetValueByKey1(
    private val obj: RealmObjectReference<io.realm.kotlin.types.BaseRealmObject>,
    private val key: Long
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
