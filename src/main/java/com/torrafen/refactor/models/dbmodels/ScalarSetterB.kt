/*
 * Writes an already encoded RealmValue straight into one Answer property, found by its key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

class ScalarSetterB(private val obj: RealmObjectReference<Answer>, private val key: Long) : ((RealmValue) -> Unit) {
    override fun invoke(realmValue: RealmValue) {
        // The object and key are fixed at construction; each call only forwards the given value to
        // that property.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
