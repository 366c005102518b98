@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.getRealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

/**
 * Points the object link at key to the object inside realmValue. An unmanaged object is copied
 * into the realm first, and an absent object clears the link.
 */
class RealmObjectSetter(
    private val obj: RealmObjectReference<ResponseQuestionItem>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>

) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        var newObject: BaseRealmObject? = realmValue.asRealmObject<BaseRealmObject>()
        // This runs before mediator and owner are read, so an invalid obj fails before anything is
        // copied in.
        obj.checkValid()
        val mediator = obj.mediator
        val ownObject = obj.owner
        // Managed objects must come from the same realm version; unmanaged ones are copied in first
        if (newObject != null) {
            val existingReference = getRealmObjectReference(newObject)
            if (existingReference != null) {
                if (existingReference.owner != ownObject) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // The cache is passed through so copies made earlier in the same import can be
                // reused, not duplicated.
                newObject = mediator.copyToRealm(
                    ownObject.asValidLiveRealmReference(),
                    newObject, updatePolicy, cache
                )
            }
        }
        // This is null when realmValue carries no object, which writes an empty link.
        val newNativePtr: RealmObjectReference<out BaseRealmObject>? =
            if (newObject != null) getRealmObjectReference(newObject) else null

        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj,PropertyKey(key),allocator.realmObjectTransport(newNativePtr))
        // The transport's memory belongs to the allocator and is only released after the write has
        // used it.
        allocator.free()
    }

}
