/*
 * Delegates to FormDraft.updationSource, so reads may return null and writes may store null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftUpdationSourceField: KMutableProperty1<FormDraft, String?> by FormDraft::updationSource
