// Uses the Realm library's internal API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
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
 * Acts as a function that stores an object taken from a RealmAny in one property of a managed
 * BillingHistoryItem; updatePolicy and cache are used only when that object is unmanaged and must
 * be copied in first.
 */
public class BillingHistoryItemSpecialSetValue26(
    private val obj: RealmObjectReference<BillingHistoryItem>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : ((RealmAny) -> Unit) {
    /**
     * Only asRealmObject is used on the argument, so the RealmAny is expected to hold an object.
     */
    override fun invoke(realmValue: RealmAny) {
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Throws if obj is no longer valid, before any owner comparison or copy takes place.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (realmObject != null) {
            val realmObjectReference = realmObject.realmObjectReference
            if (realmObjectReference != null) {
                // A managed value must share obj's realm reference; one from another version has a
                // different owner and is rejected with the message below.
                if (realmObjectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm first
                realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
            }
        }
        // After a copy this is the new managed copy's reference; when realmObject is null, null is
        // passed to realmObjectTransport.
        val valueReference = realmObject?.realmObjectReference
        // The allocator backs the transport value with native memory, so it is freed only after
        // setValueTransportByKey has used it.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(valueReference))
        allocator.free()
    }
}
