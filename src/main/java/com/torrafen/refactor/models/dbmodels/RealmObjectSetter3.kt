/*
 * Sets a single object-link property of a managed ResponseQuestionItem from a RealmAny that holds
 * an object. The incoming object is first made managed in the target's realm. Its reference is
 * then encoded into a native transport value and written by property key, and the transport memory
 * is released.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.asRealmObject
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

class RealmObjectSetter3(
        private val obj: RealmObjectReference<ResponseQuestionItem>,
        private val key: Long,
        private val updatePolicy: UpdatePolicy,
        private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

    ) : (RealmAny) -> Unit {
        override fun invoke(realmValue: RealmAny) {
            var newObject: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>()
            // Validates the target before anything is copied into the realm.
            obj.checkValid()
            val mediator = obj.mediator
            val ownObject = obj.owner
            // Managed objects must come from the same realm version; unmanaged ones are copied in first
            if (newObject != null) {
                val existingReference = newObject.realmObjectReference
                if (existingReference != null) {
                    // A managed object owned by a different realm reference cannot be linked, so
                    // it is rejected.
                    if (existingReference.owner != ownObject) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                } else {
                    // copyToRealm inserts the unmanaged object under updatePolicy and passes cache
                    // along for objects already copied in this call.
                    newObject = copyToRealm(
                        mediator, ownObject.asValidLiveRealmReference(),
                        newObject, updatePolicy, cache
                    )
                }
            }
            val newNativePtr: RealmObjectReference<out BaseRealmObject>? =
                if (newObject != null) newObject.realmObjectReference else null

            val allocator = JvmMemTrackingAllocator()
            RealmObjectHelper.setValueTransportByKey(obj,PropertyKey(key),allocator.realmObjectTransport(newNativePtr))
            // Freed only after the write, because the transport value lives in this allocator's
            // native memory.
            allocator.free()
        }

    }
