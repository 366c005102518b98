/*
 * Exposes Response::storageUsed, a Long, as a singleton KMutableProperty1 delegate.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object ResponseStorageUsedField : KMutableProperty1<Response, Long> by Response::storageUsed
