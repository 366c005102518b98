/*
 * Delegates to FormDraft.storageUsed, which is a nullable Long rather than an Int.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftStorageUsedField: KMutableProperty1<FormDraft, Long?> by FormDraft::storageUsed
