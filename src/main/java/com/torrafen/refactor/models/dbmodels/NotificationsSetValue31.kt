/*
 * Rebuilds a list property of a Notifications object. The core sets the property at the captured
 * key to a list and returns its pointer. The list is cleared, and the captured value's elements
 * are inserted at the start through a list operator. The result of insertAll is returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny

// Replaces the contents of a list property with the list held by the captured RealmAny.
internal class NotificationsSetValue31 (
    private val obj: io.realm.kotlin.internal.RealmObjectReference<com.torrafen.refactor.models.dbmodels.Notifications>,
    private val key: kotlin.Long,
    private val value: kotlin.Any?,
    private val updatePolicy: io.realm.kotlin.UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
): kotlin.jvm.functions.Function1<RealmAny, kotlin.Any?> {
    override fun invoke(realmValue: RealmAny): kotlin.Any? {
        val ptr = io.realm.kotlin.internal.interop.RealmInterop.realm_set_list(obj.objectPointer, PropertyKey(key))
        // Without this clear, the old elements could sit alongside the new ones.
        io.realm.kotlin.internal.interop.RealmInterop.realm_list_clear(ptr)
        // The captured value must be a RealmAny, or the cast throws.
        return io.realm.kotlin.internal.realmAnyListOperator(obj.mediator, obj.owner, ptr, false, false).insertAll(
            0, (value as RealmAny).asList(), updatePolicy, cache
        )
    }
}
