/*
 * Exposes FormDraft's nullable creationSource String as a reusable mutable property reference.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftCreationSourceField: KMutableProperty1<FormDraft, String?> by FormDraft::creationSource
