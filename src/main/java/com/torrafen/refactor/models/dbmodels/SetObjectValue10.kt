/*
 * Writes a Realm object held in a RealmAny into the object-link property, named by key, of a
 * managed Realm object. On invoke it unwraps the object, checks that the target is valid and makes
 * sure the object belongs to the target's realm reference. The resulting managed reference then
 * goes to the native layer in a transport whose memory is freed straight after.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.asRealmObject
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.RealmReference
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class SetObjectValue10(
    private val obj: RealmObjectReference<io.realm.kotlin.types.BaseRealmObject>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        val reference = obj
        // The link target comes from the invoke argument, whereas the list and dictionary setters
        // take theirs from a constructor value.
        var value: BaseRealmObject? = realmValue.asRealmObject<io.realm.kotlin.types.BaseRealmObject>()
        // Validity is checked before mediator and owner are read, so an invalid target fails
        // before anything is copied.
        reference.checkValid()
        val mediator: Mediator = reference.mediator
        val owner: RealmReference = reference.owner
        // Managed objects must belong to the same realm version; unmanaged ones are copied in first
        if (value != null) {
            val realmObjectReference = value.realmObjectReference
            if (realmObjectReference != null) {
                if (realmObjectReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // copyToRealm needs a live reference, which asValidLiveRealmReference derives from
                // owner.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // A null value gives a null reference here, so the transport carries no object.
        val objectReference = value?.realmObjectReference
        // The allocator backs the transport and must outlive setValueTransportByKey, so it is
        // freed only after that call returns.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(reference, PropertyKey(key),
            allocator.realmObjectTransport(objectReference))
        allocator.free()
    }
}
