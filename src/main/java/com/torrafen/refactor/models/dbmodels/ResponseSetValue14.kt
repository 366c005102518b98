// Uses Realm's internal object API
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Callback that writes an object held in a RealmAny into the property at key on obj, passing
 * updatePolicy and cache to copyToRealm for an unmanaged object.
 */
class ResponseSetValue14(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // obj is checked for validity before its mediator and owner are read, since all later
        // steps depend on them.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        // Kept nullable so that a missing object reaches realmObjectTransport as a null reference
        // and the property is written with it.
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        if (realmObject != null) {
            // Managed objects must come from the same realm version; unmanaged ones are copied in first
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // If the managed object's owner is not obj's owner, IllegalArgumentException is
                // thrown and nothing is written.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The returned managed copy takes the place of the caller's unmanaged object, so
                // the write below stores a reference to the copy.
                realmObject = copyToRealm(
                    mediator, owner.asValidLiveRealmReference(),
                    realmObject,
                    updatePolicy,
                    cache
                )
            }
        }
        // This allocator owns the memory for the object transport and must not be freed until the
        // write has returned.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            obj,
            key,
            allocator.realmObjectTransport(realmObject?.realmObjectReference)
        )
        // Freed only after setValueTransportByKey has returned, because that call reads the
        // transport.
        allocator.free()
    }
}
