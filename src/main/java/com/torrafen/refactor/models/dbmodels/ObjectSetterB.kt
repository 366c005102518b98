/*
 * Writes a realm object link, or null, from a RealmAny into one Answer property found by key. An
 * unmanaged object is first copied into the target's realm; a managed one must share the target's
 * owner. The link travels through a native transport from a short-lived allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class ObjectSetterB(
    private val obj: RealmObjectReference<Answer>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : ((RealmAny) -> Unit) {
    override fun invoke(realmValue: RealmAny) {
        val reference = obj
        val propertyKey = key
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target's validity is checked before any copy or write is attempted.
        reference.checkValid()
        val mediator = reference.mediator
        val owner = reference.owner
        if (value != null) {
            val existingReference = value.realmObjectReference
            if (existingReference != null) {
                // Managed objects must belong to the same realm version as the target
                if (existingReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An object with no realm reference is unmanaged, so it is copied in with
                // updatePolicy and cache and the managed copy is linked instead.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // A null value gives a null reference, so the property is set to null.
        val newReference = value?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(reference, PropertyKey(propertyKey), allocator.realmObjectTransport(newReference))
        // The allocator owns the transport memory, so it is freed only after the write has used
        // it.
        allocator.free()
    }
}
