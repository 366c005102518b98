/*
 * Passes reads and writes through to FormDraft.isValid, a non-null Boolean property.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftIsValidField: KMutableProperty1<FormDraft, Boolean> by FormDraft::isValid
