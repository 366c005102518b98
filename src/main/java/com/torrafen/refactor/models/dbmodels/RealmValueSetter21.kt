/*
 * Wraps a RealmObjectHelper call so that a prebuilt RealmValue can be passed to a one-argument
 * function that writes it to property key of obj.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmValue

/** Writes a raw realm value to the property [key] of [obj]. */
public class RealmValueSetter21 : Function1<RealmValue, Unit> {
 private val obj: RealmObjectReference<*>

    private val key: Long

    public constructor(obj: RealmObjectReference<*>, key: Long) {
        this.obj = obj
        this.key = key
    }

    public override fun invoke(realmValue: RealmValue) {
        // The long key is wrapped as a PropertyKey, and the RealmValue is handed on as it was
        // received.
        RealmObjectHelper.setValueTransportByKey(obj, PropertyKey(key), realmValue)
    }
}
