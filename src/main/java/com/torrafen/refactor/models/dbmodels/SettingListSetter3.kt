/*
 * Turns the RealmAny property at key of a Setting into a native list, clears it, and inserts every
 * element of the captured value from index 0. Embedded objects follow updatePolicy and reuse
 * cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

/**
 * The clear step means the stored list ends up equal to value's list rather than appended to. A
 * non-RealmAny value, or one not holding a list, throws at the cast or asList.
 */
class SettingListSetter3(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Setting>, private val key: kotlin.Long, private val value: kotlin.Any, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject, io.realm.kotlin.types.BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Any?> { override fun invoke(p1: io.realm.kotlin.types.RealmAny): kotlin.Any? { val nativePointer: io.realm.kotlin.internal.interop.NativePointer<io.realm.kotlin.internal.interop.RealmListT> = io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(`obj`.objectPointer, io.realm.kotlin.internal.interop.PropertyKey(`key`)); io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(nativePointer); return io.realm.kotlin.internal.realmAnyListOperator(`obj`.mediator, `obj`.owner, nativePointer, false, false).insertAll(0, (value as io.realm.kotlin.types.RealmAny).asList(), updatePolicy, cache) } }
