@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Sets the link at key to the object in realmValue. An unmanaged object is first copied into the
 * realm, and no object clears the link.
 */
class RealmObjectSetter2(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var newObject: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>()
        // Checked first, so an invalid obj throws before any copy into the realm is made.
        obj.checkValid()
        val mediator = obj.mediator
        val ownObject = obj.owner
        // Managed objects must come from the same realm version; unmanaged ones are copied in first
        if (newObject != null) {
            val existingReference = getRealmObjectReference(newObject)
            if (existingReference != null) {
                if (existingReference.owner != ownObject) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The shared cache lets objects copied earlier in the same import be reused, so
                // they are not copied twice.
                newObject = mediator.copyToRealm(
                    ownObject.asValidLiveRealmReference(),
                    newObject, updatePolicy, cache
                )
            }
        }
        // A null here, when realmValue holds no object, stores an empty link.
        val newNativePtr: RealmObjectReference<out BaseRealmObject>? =
            if (newObject != null) getRealmObjectReference(newObject) else null

        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj,PropertyKey(key),allocator.realmObjectTransport(newNativePtr))
        // This is freed only after setValueTransportByKey, because the transport passed to it
        // lives in the allocator's memory.
        allocator.free()
    }

}
