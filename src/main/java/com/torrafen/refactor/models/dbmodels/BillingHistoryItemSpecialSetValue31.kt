// Uses the Realm library's internal API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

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
 * Acts as a function that sets one list property of a managed BillingHistoryItem to exactly the
 * elements of value, which must be a non-null RealmAny holding a list.
 */
public class BillingHistoryItemSpecialSetValue31(
    private val obj: RealmObjectReference<BillingHistoryItem>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : ((RealmAny) -> Any) {
    override fun invoke(realmValue: RealmAny): Any {
        // After realm_set_list returns the native list for the key, the list is emptied, then
        // insertAll from index 0 adds value's elements in order, e.g. three elements land at 0, 1
        // and 2; its result is returned.
        return RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key)).let {
            RealmInterop.realm_list_clear(it)
            // The operator is bound to obj's mediator and owner, with both flags false, and
            // insertAll passes updatePolicy and cache on for any objects among the elements.
            io.realm.kotlin.internal.realmAnyListOperator(
                obj.mediator,
                obj.owner,
                it,
                false,
                false
            )
        }.insertAll(
            0,
            (value as RealmAny?)!!.asList(),
            updatePolicy,
            cache
        )
    }
}
