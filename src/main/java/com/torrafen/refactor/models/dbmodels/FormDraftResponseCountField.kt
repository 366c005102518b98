/*
 * Delegates to FormDraft.responseCount, a non-null Int, for both reading and writing.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftResponseCountField: KMutableProperty1<FormDraft, Int> by FormDraft::responseCount
