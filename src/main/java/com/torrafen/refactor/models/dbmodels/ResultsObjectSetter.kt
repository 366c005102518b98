/*
 * Links a property of a managed Realm object to the object held in a RealmAny, or to nothing when
 * it holds none. A managed object must belong to the same Realm version as the owner, an unmanaged
 * one is first copied in under the given update policy and cache, and the resulting reference
 * reaches the native setter through a short-lived allocator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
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

@Suppress("ClassName")
class ResultsObjectSetter(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, kotlin.Unit> {
    override operator fun invoke(realmValue: RealmAny) {
        var realmObject: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
        // Validity is checked before the owner's mediator and Realm reference are read.
        obj.checkValid()
        val mediator: Mediator = obj.mediator
        val realmReference: RealmReference = obj.owner
        if (realmObject != null) {
            val realmObjectReference = realmObject.realmObjectReference
            if (realmObjectReference != null) {
                // A managed object from another Realm version fails here with
                // IllegalArgumentException.
                require(realmObjectReference.owner == realmReference) { "Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit." }
            } else {
                // Unmanaged objects are copied into the realm before being linked
                realmObject = copyToRealm(mediator, realmReference.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
            }
        }
        // A null object gives a null reference, which is passed on as such.
        val setObjectReference = realmObject?.let { setObject -> setObject.realmObjectReference }
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), allocator.realmObjectTransport(setObjectReference))
        allocator.free()
    }
}
