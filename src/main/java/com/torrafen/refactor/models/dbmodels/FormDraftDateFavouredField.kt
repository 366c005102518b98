/*
 * Passes every get and set straight through to FormDraft.dateFavoured, which allows null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftDateFavouredField: KMutableProperty1<FormDraft, String?> by FormDraft::dateFavoured
