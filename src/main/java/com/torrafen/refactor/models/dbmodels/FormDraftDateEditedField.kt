/*
 * Delegates get and set to FormDraft.dateEdited, whose value may be null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftDateEditedField: KMutableProperty1<FormDraft, String?> by FormDraft::dateEdited
