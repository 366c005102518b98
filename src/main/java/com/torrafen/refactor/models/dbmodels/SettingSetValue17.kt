/*
 * Writes an already converted RealmValue straight into the Setting property at the stored key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class SettingSetValue17(private val `$obj`: RealmObjectReference<Setting>, private val `$key`: Long) : Function1<RealmValue, Unit> {
    override fun invoke(it: RealmValue) {
        // The object and key are fixed at construction, and only the value changes per call.
        RealmObjectHelper.setValueTransportByKey(`$obj`, PropertyKey(`$key`), it)
    }
}
