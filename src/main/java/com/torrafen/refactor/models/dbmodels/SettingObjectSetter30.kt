@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey

// Unmanaged objects are copied into the realm first; managed ones must belong to the same realm version.
class SettingObjectSetter30(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Setting>, private val key: kotlin.Long, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject, io.realm.kotlin.types.BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> { override fun invoke(p1: io.realm.kotlin.types.RealmAny): kotlin.Unit { var value: io.realm.kotlin.types.BaseRealmObject? = p1.asRealmObject<io.realm.kotlin.types.BaseRealmObject>(io.realm.kotlin.types.BaseRealmObject::class); `obj`.checkValid(); val mediator: io.realm.kotlin.internal.Mediator = `obj`.mediator; val owner: io.realm.kotlin.internal.RealmReference = `obj`.owner; if (value != null) { val existingReference = value.realmObjectReference; if (existingReference != null) { if (existingReference.owner != owner) { throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.") } } else { value = copyToRealm(mediator, owner.asValidLiveRealmReference(), value, `updatePolicy`, `cache`) } }; val newReference = value?.realmObjectReference; val allocator = io.realm.kotlin.internal.interop.JvmMemTrackingAllocator(); io.realm.kotlin.internal.RealmObjectHelper.setValueTransportByKey(`obj`, PropertyKey(`key`), allocator.realmObjectTransport(newReference)); allocator.free() } }
