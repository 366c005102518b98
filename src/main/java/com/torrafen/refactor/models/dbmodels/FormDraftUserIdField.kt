/*
 * Delegates to FormDraft.userId, a String that may be null on read or write.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftUserIdField: KMutableProperty1<FormDraft, String?> by FormDraft::userId
