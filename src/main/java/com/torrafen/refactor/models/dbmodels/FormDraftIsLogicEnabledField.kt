/*
 * Delegates get and set to FormDraft.isLogicEnabled, a non-null Boolean flag.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftIsLogicEnabledField: KMutableProperty1<FormDraft, Boolean> by FormDraft::isLogicEnabled
