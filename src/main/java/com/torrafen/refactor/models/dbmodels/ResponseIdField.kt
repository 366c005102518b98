/*
 * Exposes Response::id as a singleton KMutableProperty1 delegate.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object ResponseIdField : KMutableProperty1<Response, String> by Response::id
