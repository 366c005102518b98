@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.RealmObject

/**
 * A setter that writes a [RealmValue] transport to the property identified by its key.
 */
class FormValueSetter(
    private val obj: RealmObjectReference<out RealmObject>,
    private val key: PropertyKey,
) : (RealmValue) -> Unit {
    /**
     * Writes straight to the managed object, so this must run inside a write transaction with a
     * transport matching the property's type.
     */
    override fun invoke(value: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(obj, key, value)
    }
}
