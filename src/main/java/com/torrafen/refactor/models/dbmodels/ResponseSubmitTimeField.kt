/*
 * Exposes Response::submitTime, a String, as a singleton KMutableProperty1 delegate.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object ResponseSubmitTimeField : KMutableProperty1<Response, String> by Response::submitTime
