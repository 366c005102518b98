/*
 * Writes a RealmValue that is already converted straight through RealmObjectHelper, doing no
 * import, copy or allocation itself, so whoever built the transport keeps its memory and frees it
 * after this call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.types.BaseRealmObject

// Writes an already converted value transport under the property key.
class FormSpecialSetValue37(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
) : Function1<RealmValue, Unit> {
    override fun invoke(realmValue: RealmValue) {
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            realmValue,
        )
    }
}
