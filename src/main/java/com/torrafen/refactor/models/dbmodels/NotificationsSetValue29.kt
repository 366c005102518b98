/*
 * Passes a ready RealmValue transport for the property at the captured key straight to
 * RealmObjectHelper, with no validity check, import step or allocation of its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

// Writes an already converted value straight into the property.
internal class NotificationsSetValue29 (
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Notifications>,
    private val key: kotlin.Long,
): kotlin.jvm.functions.Function1<RealmValue, kotlin.Unit> {
    override fun invoke(realmValue: RealmValue) {
        // Whoever builds realmValue owns its memory, and nothing is freed here.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
