/*
 * Sets an object-link property from a RealmAny. invoke extracts the object and checks that obj is
 * still valid. It then accepts a managed target with the same owner, or copies an unmanaged one in
 * using the stored update policy and cache. The resulting reference becomes a native transport in
 * a tracked allocator, is written by property key, and the allocator is freed.
 */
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

class NotificationsSpecialSetValue2(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : Function1<RealmAny, Unit> {
    override fun invoke(realmValue: RealmAny) {
        var targetObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // checkValid runs before mediator and owner are read, so an invalid object is rejected
        // before any write.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val owner: RealmReference = obj.owner
        if (targetObject != null) {
            val existingReference = targetObject.realmObjectReference
            if (existingReference != null) {
                // A managed target must share obj's owner; any other owner throws instead of
                // linking.
                if (existingReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // Unmanaged objects are copied into the realm before being referenced
                targetObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), targetObject, updatePolicy, cache)
            }
        }
        // When targetObject is null, targetReference is null and a null link transport is written.
        val targetReference = targetObject?.realmObjectReference
        // The transport lives in this allocator's memory, so free must come after the write.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(targetReference))
        allocator.free()
    }
}
