// Uses the Realm library's internal API.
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

/**
 * Callback that stores the object held by a RealmAny into the link property identified by key on
 * obj, importing unmanaged objects with the given update policy and cache.
 */
class SettingSpecialSetValue10(obj: RealmObjectReference<*>, key: Long, updatePolicy: UpdatePolicy, cache: MutableMap<BaseRealmObject, BaseRealmObject>): Function1<RealmAny, Unit> {
    private val obj: RealmObjectReference<*> = obj

    private val key: Long = key

    private val updatePolicy: UpdatePolicy = updatePolicy

    private val cache: MutableMap<BaseRealmObject, BaseRealmObject> = cache

    override fun invoke(realmValue: RealmAny) {
        val reference = obj
        // Asking for the base type accepts any object class; a null result leads to null being
        // written to the property.
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        val policy = updatePolicy
        val objectCache = cache
        // Throws before any work if obj is no longer valid, so nothing is copied or written for a
        // stale object.
        reference.checkValid()
        val mediator = reference.mediator
        val owner = reference.owner
        if (realmObject != null) {
            val objRef = realmObject.realmObjectReference
            if (objRef != null) {
                // A managed value must have the same owner as obj; one from another realm or
                // version is rejected instead of being linked.
                if (!(objRef.owner == owner)) throw (IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\n" + "up-to-date version of the object in the given context before importing\n" + "it."))
            } else {
                // Unmanaged objects are copied into the realm first
                realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, policy, objectCache)
            }
        } else {
            // Null stays null, so realmObjectTransport below receives a null reference.
            realmObject = null
        }
        val valueReference = realmObject?.realmObjectReference
        // The allocator owns the native memory behind the transport value, which is released right
        // after the write, so that value must not outlive this call.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(reference, PropertyKey(key), allocator.realmObjectTransport(valueReference))
        allocator.free()
    }
}
