// These calls go to Realm's internal API, the same way the compiler-generated accessors do.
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
 * Sets a link property on a managed object to the realm object carried by the RealmAny argument,
 * or to no object. The target must pass checkValid before any work is done. A non-null value that
 * is already managed must have the same owner as the target, or an IllegalArgumentException stops
 * the write. An unmanaged value is first copied in with copyToRealm against the owner's live
 * reference, using the update policy and cache, and it is that copy which gets linked. A null
 * value goes into the transport as a null reference. A memory-tracking allocator builds the
 * transport and is freed once setValueTransportByKey returns.
 */
class `SubAnswersSetRealmObject`(
            private val obj: RealmObjectReference<*>,
            private val key: Long,
            private val updatePolicy: UpdatePolicy,
            private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
        ) : (RealmAny) -> Unit {
            override fun invoke(realmValue: RealmAny) {
                var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
                obj.checkValid()
                val mediator = obj.mediator
                val owner = obj.owner
                if (value != null) {
                    val valueReference = value.realmObjectReference
                    if (valueReference != null) {
                        // Managed objects may only be linked from the same realm version
                        if (valueReference.owner != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                    } else {
                        // Unmanaged objects are copied into the realm first
                        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
                    }
                }
                val objectReference = value?.realmObjectReference
                val allocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(objectReference))
                allocator.free()
            }
        }
