/*
 * On invoke, the target is checked for validity, and the wrapped object is made managed within the
 * target's owner if it is not already. The link is then written through a tracked allocator that
 * is freed at the end.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.Mediator
import io.realm.kotlin.internal.UnmanagedToManagedObjectCache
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
 * Stores the object held by a [RealmAny] in the property at [key], copying unmanaged objects
 * into the realm first.
 */
class ResponseQuestionItemSetValue14(
    private val `obj`: RealmObjectReference<ResponseQuestionItem>,
    private val `key`: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: UnmanagedToManagedObjectCache
) : Function1<RealmAny, Unit> {
  public override fun invoke(p1: RealmAny): Unit {
    var realmObject: BaseRealmObject? = p1.asRealmObject(BaseRealmObject::class)
    // Checking validity before copyToRealm keeps a target that is no longer valid from causing a
    // copy.
    `obj`.checkValid()
    val mediator: Mediator = `obj`.mediator
    val owner: RealmReference = `obj`.owner
    if (realmObject != null) {
      val objectReference = realmObject.realmObjectReference
      if (objectReference != null) {
        // Objects managed under a different owner than the target are rejected with
        // IllegalArgumentException and are never linked.
        if (objectReference.owner != owner) {
          throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
        }
      } else {
        // An unmanaged object is inserted under updatePolicy using cache. It is then replaced by
        // its managed copy, so a managed reference exists for the write.
        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
      }
    }
    val jvmMemTrackingAllocator = JvmMemTrackingAllocator()
    // With null, nothing is checked or copied and a null link is written. Allocator memory must
    // outlive this call, so it is freed afterwards.
    RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(`key`),
        jvmMemTrackingAllocator.realmObjectTransport(realmObject?.realmObjectReference))
    jvmMemTrackingAllocator.free()
  }
}
