// Uses Realm's internal object API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writer bound to one object reference and property key, called later with a value already
 * converted to RealmValue.
 */
class ResponseSetValue13(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
) : Function1<RealmValue, Unit> {
    /**
     * Hands realmValue unchanged to RealmObjectHelper.setValueTransportByKey; nothing here checks
     * obj or converts the value, so the caller supplies the transport form.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(
            obj,
            key,
            realmValue
        )
    }
}
