/*
 * Exposes Response::id, the same property ResponseIdField delegates to, as a singleton.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object ResponsePrimaryKeyField : KMutableProperty1<Response, String> by Response::id
