/*
 * Writes a RealmAny that may hold an object into a managed object's link property, addressed by
 * column key; the file-wide suppression gives access to Realm internals. Before the write, the
 * value is resolved to a managed reference. A reference from a different realm version is
 * rejected, and an unmanaged object is first copied in, using the stored update policy and cache.
 * The reference is then written through a transport built in a short-lived arena.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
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
 * Holds the target object, the column key and the copy settings, and implements (RealmAny) -> Unit
 * so it can be passed wherever such a function is expected.
 */
class RealmObjectSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(value: RealmAny) {
        var realmObject: BaseRealmObject? = value.asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        if (realmObject != null) {
            val reference = realmObject.realmObjectReference
            if (reference != null) {
                // Managed objects must belong to the same realm version as the target object
                if (reference.owner != realmReference) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit."
                    )
                }
            } else {
                // Unmanaged objects are copied into the realm first
                realmObject = copyToRealm(
                    mediator,
                    realmReference.asValidLiveRealmReference(),
                    realmObject,
                    updatePolicy,
                    cache
                )
            }
        }
        // This is null when the value holds no object, and in that case a null reference is handed
        // on to the transport.
        val objectReference = realmObject?.let { it.realmObjectReference }
        val scopedArena: JvmMemTrackingAllocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            scopedArena.realmObjectTransport(objectReference)
        )
        // The arena exists only for this call and is released once the value has been written.
        scopedArena.free()
    }
}
