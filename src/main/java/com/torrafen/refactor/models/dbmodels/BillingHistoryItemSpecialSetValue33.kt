// Uses the Realm library's internal API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/**
 * Silences cast and naming warnings for the class below; nothing changes at runtime.
 */
@Suppress(
    names = arrayOf(
        "UNCHECKED_CAST",
        "USELESS_CAST",
        "LocalVariableName",
        "LongMethod",
        "PropertyName"
    )
)
/**
 * Binds a managed BillingHistoryItem and a property key, and acts as a function that writes a
 * RealmValue into that property.
 */
public class BillingHistoryItemSpecialSetValue33(
    private val obj: RealmObjectReference<BillingHistoryItem>,
    private val key: Long
) : ((RealmValue) -> Unit) {
    override fun invoke(realmValue: RealmValue) {
        // The key is wrapped in PropertyKey on each call, and the value is written as given,
        // without any conversion or check here.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
