/*
 * Exposes Response::responses as a KMutableProperty1 whose value type is RealmList<*>.
 */
package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * The cast is unchecked: at run time only the KMutableProperty1 type is checked, never the list's
 * element type.
 */
@Suppress("UNCHECKED_CAST")
internal object ResponseResponsesField :
    KMutableProperty1<Response, RealmList<*>> by (Response::responses as KMutableProperty1<Response, RealmList<*>>)
