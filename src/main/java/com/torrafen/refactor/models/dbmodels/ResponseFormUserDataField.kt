/*
 * Exposes the nullable Response::formUserData as a singleton KMutableProperty1 delegate.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object ResponseFormUserDataField :
    KMutableProperty1<Response, FormUserData?> by Response::formUserData
