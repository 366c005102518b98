/*
 * Sets a RealmAny property of a Setting to a link to another Realm object. The object is checked
 * or imported first, then written as a transport value through a short-lived native allocator.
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

class SettingSetValue18(private val `$obj`: RealmObjectReference<Setting>, private val `$key`: Long, private val `$updatePolicy`: UpdatePolicy, private val `$cache`: MutableMap<BaseRealmObject, BaseRealmObject>) : Function1<RealmAny, Unit> {
    override fun invoke(it: RealmAny) {
        // The Setting must still be valid before anything is read or written.
        `$obj`.checkValid()
        val mediator = `$obj`.mediator
        val owner = `$obj`.owner
        // When obj is null, a null reference is passed to the transport below.
        var obj: BaseRealmObject? = it.asRealmObject(BaseRealmObject::class)
        if (obj != null) {
            val reference = obj.realmObjectReference
            if (reference != null) {
                // Managed objects must belong to the same realm version
                if (reference.owner != owner) {
                    throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                }
            } else {
                // An unmanaged object is copied into the live realm first, so the link points at a
                // managed copy; the update policy and cache go to that copy.
                obj = copyToRealm(mediator, owner.asValidLiveRealmReference(), obj, `$updatePolicy`, `$cache`)
            }
        }
        val allocator = JvmMemTrackingAllocator()
        RealmObjectHelper.setValueTransportByKey(`$obj`, PropertyKey(`$key`), allocator.realmObjectTransport(obj?.realmObjectReference))
        // The transport's native memory is released only after the write.
        allocator.free()
    }
}
