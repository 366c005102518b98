/*
 * Writes the object inside a RealmAny into the Notifications property at the captured key. The
 * Suppress annotation opens Realm internals such as RealmObjectHelper and copyToRealm. The object
 * is validated or imported first, then passed as a transport built in allocator memory, and that
 * memory is released after the write.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Stores the object held by a RealmAny in a property, copying an unmanaged object into the realm first.
internal class NotificationsSetValue30 (
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Notifications>,
    private val key: kotlin.Long,
    private val updatePolicy: io.realm.kotlin.UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
): kotlin.jvm.functions.Function1<RealmAny, kotlin.Unit> {
    override fun invoke(realmValue: RealmAny) {
        var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Runs before mediator and owner are read, so an invalid parent object stops the call
        // before any write.
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        if (value != null) {
            val existingReference = value.realmObjectReference
            if (existingReference != null) {
                // A managed object must share the parent's owner reference; an object with a
                // different owner is refused.
                if (existingReference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An object without a reference is unmanaged, so it is copied under updatePolicy
                // and replaced by its managed copy.
                value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
            }
        }
        // When no object is held, this is null and a null object transport is written.
        val valueReference = value?.realmObjectReference
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(valueReference))
        // Released only after the write, since the transport points into this allocator's memory.
        allocator.free()
    }
}
