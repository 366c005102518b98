/*
 * Resets a Setting's RealmAny property at key to a native dictionary, empties it, and copies in
 * every entry of the captured value. Realm objects among the entries follow updatePolicy and reuse
 * cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

/**
 * Because of the clear, the stored dictionary ends up with exactly value's entries and none of the
 * old ones. A value that is not a RealmAny dictionary makes the cast or asDictionary throw.
 */
class SettingMapSetter28(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Setting>, private val key: kotlin.Long, private val value: kotlin.Any, private val updatePolicy: io.realm.kotlin.UpdatePolicy, private val cache: kotlin.collections.MutableMap<io.realm.kotlin.types.BaseRealmObject, io.realm.kotlin.types.BaseRealmObject>) : kotlin.Function1<io.realm.kotlin.types.RealmAny, kotlin.Unit> { override fun invoke(p1: io.realm.kotlin.types.RealmAny): kotlin.Unit { val nativePointer: io.realm.kotlin.internal.interop.NativePointer<io.realm.kotlin.internal.interop.RealmMapT> = io.realm.kotlin.internal.interop.RealmInterop.realm_set_dictionary(`obj`.objectPointer, io.realm.kotlin.internal.interop.PropertyKey(`key`)); io.realm.kotlin.internal.interop.RealmInterop.realm_dictionary_clear(nativePointer); return io.realm.kotlin.internal.realmAnyMapOperator(`obj`.mediator, `obj`.owner, nativePointer, false, false).putAll((value as io.realm.kotlin.types.RealmAny).asDictionary(), updatePolicy, cache) } }
