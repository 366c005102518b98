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
 * Callback that writes an object held in a RealmAny into the property at key on obj, with
 * updatePolicy and cache handed to copyToRealm when that object is unmanaged.
 */
class ResponseSetValue10(
    private val obj: RealmObjectReference<Response>,
    private val key: PropertyKey,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        // Validity of obj is checked before mediator and owner are read, since every later step
        // relies on them.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        // realmObject is held as nullable, and a null is carried through to realmObjectTransport
        // as a null reference.
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        if (realmObject != null) {
            // Managed objects must come from the same realm version; unmanaged ones are copied in first
            val objectReference = realmObject.realmObjectReference
            if (objectReference != null) {
                // A managed object whose owner differs from obj's owner makes the call throw
                // IllegalArgumentException before anything is written.
                if (objectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The managed copy replaces realmObject, so the reference written below points at
                // the copy rather than the caller's unmanaged instance; owner is passed through
                // asValidLiveRealmReference.
                realmObject = copyToRealm(
                    mediator, owner.asValidLiveRealmReference(),
                    realmObject,
                    updatePolicy,
                    cache
                )
            }
        }
        // The allocator backs the transport built from the object reference, so it must stay alive
        // until the write below has returned.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            obj,
            key,
            allocator.realmObjectTransport(realmObject?.realmObjectReference)
        )
        // Released only after setValueTransportByKey returns, because that call reads the
        // transport memory.
        allocator.free()
    }
}
