// Uses Realm's internal object API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Writer bound to one object reference and one property key, called later with a value already in
 * RealmValue form.
 */
class ResponseSetValue1(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
) : Function1<RealmValue, Unit> {
    /**
     * Passes realmValue unchanged to RealmObjectHelper.setValueTransportByKey, with no validity
     * check or conversion here, so the caller must supply the transport form.
     */
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(
            obj,
            key,
            realmValue
        )
    }
}
