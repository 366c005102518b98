/*
 * Sets one object-link property from a RealmAny. invoke takes the object out of the RealmAny,
 * turns it into a managed reference in obj's realm, and writes that reference to property key
 * through a natively allocated transport. A null object clears the link, and an unmanaged object
 * is first copied in with copyToRealm, using the stored update policy and the caller's cache. A
 * managed object owned by a different realm reference is rejected with IllegalArgumentException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.LiveRealmReference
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
 * Stores the object held by a RealmAny in the property [key] of [obj],
 * copying unmanaged objects into the realm first.
 */
public class RealmObjectSetter22 : Function1<RealmAny, Unit> {
 private val obj: RealmObjectReference<*>

    private val key: Long

    private val updatePolicy: UpdatePolicy

    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    public constructor(
        obj: RealmObjectReference<*>,
        key: Long,
        updatePolicy: UpdatePolicy,
        cache: MutableMap<BaseRealmObject, BaseRealmObject>
    ) {
        this.obj = obj
        this.key = key
        this.updatePolicy = updatePolicy
        this.cache = cache
    }

    public override fun invoke(realmValue: RealmAny) {
        val objectValue: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // The target is checked for validity before any copy, so an unusable obj fails without
        // importing anything.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realm: RealmReference = obj.owner
        val reference: RealmObjectReference<*>? = if (objectValue == null) {
            null
        } else {
            val referenceObject: RealmObjectReference<*>? = objectValue.realmObjectReference
            if (referenceObject != null) {
                // Owners are compared with !=, so a managed object read through any other realm
                // reference throws instead of being linked.
                if (referenceObject.owner != realm) {
                    throw IllegalArgumentException(
                        "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                                "up-to-date version of the object in the given context before importing\n" +
                                "it."
                    )
                }
                referenceObject
            } else {
                // Only the unmanaged path converts the owner to a live reference, which is the
                // type that copyToRealm takes.
                val validRealm: LiveRealmReference = realm.asValidLiveRealmReference()
                val output: BaseRealmObject = copyToRealm(mediator, validRealm, objectValue, updatePolicy, cache)
                output.realmObjectReference
            }
        }
        // Native memory for the transport stays held by this allocator until free is called after
        // the set.
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(
            obj,
            PropertyKey(key),
            allocator.realmObjectTransport(reference)
        )
        allocator.free()
    }
}
