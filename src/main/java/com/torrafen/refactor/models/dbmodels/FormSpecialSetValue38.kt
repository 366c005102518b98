/*
 * Stores the object wrapped in a RealmAny as a link under the property key, first turning it into
 * a reference owned by the target's realm. Same-owner managed objects are reused, unmanaged ones
 * copied in, and an absent object writes a null reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Stores the Realm object held by the RealmAny value under the property key, importing it if unmanaged.
class FormSpecialSetValue38(
    private val obj: RealmObjectReference<out BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        val newObject = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked first, so an invalid object halts the call before anything is
        // copied.
        obj.checkValid()
        // Without a realmObjectReference the object is unmanaged and is passed to copyToRealm with
        // the update policy and the supplied cache map; the closing realmObjectReference yields
        // the reference to write, or null when realmValue held no object.
        val newReference = newObject
            ?.let { subObject ->
                subObject.realmObjectReference?.let { objRef ->
                    if (objRef.owner == obj.owner) {
                        subObject
                    } else {
                        // An object managed by a different owner is rejected rather than linked or
                        // copied.
                        throw IllegalArgumentException(
                            "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                                    "up-to-date version of the object in the given context before importing\n" +
                                    "it."
                        )
                    }
                } ?: copyToRealm(
                    obj.mediator,
                    obj.owner.asValidLiveRealmReference(),
                    subObject,
                    updatePolicy,
                    cache
                )
            }?.realmObjectReference
        // Owns the native memory that the object transport on the next lines is built in.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            allocator.realmObjectTransport(newReference)
        )
        // Freed after the write because the transport refers into this allocator's memory.
        allocator.free()
    }
}
