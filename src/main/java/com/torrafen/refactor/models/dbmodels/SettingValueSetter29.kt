/*
 * Forwards p1, an already built RealmValue, to the Setting property selected by key. Nothing is
 * cleared, copied or checked for ownership on the way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

class SettingValueSetter29(private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Setting>, private val key: kotlin.Long) : kotlin.Function1<io.realm.kotlin.internal.interop.RealmValue, kotlin.Unit> { override fun invoke(p1: io.realm.kotlin.internal.interop.RealmValue): kotlin.Unit { return io.realm.kotlin.internal.RealmObjectHelper.setValueTransportByKey(`obj`, io.realm.kotlin.internal.interop.PropertyKey(`key`), p1) } }
