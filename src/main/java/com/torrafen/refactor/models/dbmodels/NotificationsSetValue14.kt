/*
 * Sets a link property of a Notifications object from a RealmAny that holds an object. invoke
 * verifies the target, accepts a managed object only if it has the same owner as the target, and
 * copies an unmanaged one into the live realm. It then writes the resulting reference, which may
 * be null, through a temporary native allocator.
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
import io.realm.kotlin.types.TypedRealmObject

class NotificationsSetValue14(
  private val reference: RealmObjectReference<Notifications>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
  /**
   * updatePolicy and cache from the constructor reach only copyToRealm, which runs for an
   * unmanaged value alone.
   */
  override fun invoke(realmValue: RealmAny) {
    var value: BaseRealmObject? = realmValue.asRealmObject(BaseRealmObject::class)
    // Validity is checked before mediator and owner are read, and the owner is then compared
    // against the linked object's owner.
    reference.checkValid()
    val mediator: Mediator = reference.mediator
    val owner: RealmReference = reference.owner
    // A null value needs no ownership check or copy, and it results in a null reference being
    // written.
    if (value != null) {
      val valueReference = value.realmObjectReference
      if (valueReference != null) {
        // Managed objects must belong to the same realm version as the target
        if (valueReference.owner != owner) {
          // The exception is thrown before any write, so a rejected object leaves the link
          // property unchanged.
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // Unmanaged objects are copied into the realm before being linked
        value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, updatePolicy, cache)
      }
    }
    // allocator.free runs after the set completes, releasing the memory that held the object
    // transport.
    val allocator: JvmMemTrackingAllocator = JvmMemTrackingAllocator()
    RealmObjectHelper.setValueTransportByKey(reference, PropertyKey(key), allocator.realmObjectTransport(value?.realmObjectReference))
    allocator.free()
  }
}
