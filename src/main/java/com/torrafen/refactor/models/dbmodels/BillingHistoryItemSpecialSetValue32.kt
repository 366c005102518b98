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
 * Acts as a function that sets one dictionary property of a managed BillingHistoryItem to exactly
 * the entries of value, which must be a non-null RealmAny holding a dictionary.
 */
public class BillingHistoryItemSpecialSetValue32(
    private val obj: RealmObjectReference<BillingHistoryItem>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : ((RealmAny) -> Unit) {
    override fun invoke(realmValue: RealmAny) {
        // The native dictionary for the key is cleared before putAll, so keys missing from value
        // do not survive; e.g. old {p, q} plus new {q} leaves only q.
        RealmInterop.realm_set_dictionary(obj.objectPointer, PropertyKey(key)).let {
            RealmInterop.realm_dictionary_clear(it)
            // Wraps the native dictionary in a RealmAny map operator for obj's mediator and owner,
            // both flags false; putAll then takes updatePolicy and cache for any objects among the
            // values.
            io.realm.kotlin.internal.realmAnyMapOperator(
                obj.mediator,
                obj.owner,
                it,
                false,
                false
            )
        }.putAll(
            (value as RealmAny?)!!.asDictionary(),
            updatePolicy,
            cache
        )
    }
}
