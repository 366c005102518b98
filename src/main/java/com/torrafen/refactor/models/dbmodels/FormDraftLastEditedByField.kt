/*
 * Delegates to FormDraft.lastEditedBy, a String that may be null on read or write.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftLastEditedByField: KMutableProperty1<FormDraft, String?> by FormDraft::lastEditedBy
