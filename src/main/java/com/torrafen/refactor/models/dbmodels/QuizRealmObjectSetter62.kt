/*
 * Sets a link property of a managed object to the object held in a RealmAny. A managed target must
 * belong to the same owner as the object being written. An unmanaged target is first copied into
 * that owner's live realm using the update policy and cache. The resulting managed reference is
 * then written through a native transport that is allocated for this one call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

internal class QuizRealmObjectSetter62(private val `obj`: RealmObjectReference<out BaseRealmObject>, private val key: Long, private val updatePolicy: UpdatePolicy, private val cache: MutableMap<BaseRealmObject, BaseRealmObject>) : (RealmAny) -> Unit {
  override fun invoke(realmValue: RealmAny) {
    var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // This check runs before mediator and owner are read, so an invalid object fails before
    // anything is copied.
    `obj`.checkValid()
    val mediator = `obj`.mediator
    val owner = `obj`.owner
    if (value != null) {
      val realmObjectReference = value.realmObjectReference
      if (realmObjectReference != null) {
        if (realmObjectReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm before being linked
        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    }
    // A null value gives a null reference, which is written as is.
    val reference = value?.realmObjectReference
    val allocator = JvmMemTrackingAllocator()
    RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(key), allocator.realmObjectTransport(reference))
    allocator.free()
  }
}
