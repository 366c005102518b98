/*
 * Reads and writes FormDraft.dateCreated, a nullable String, by delegating to its property
 * reference.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftDateCreatedField: KMutableProperty1<FormDraft, String?> by FormDraft::dateCreated
