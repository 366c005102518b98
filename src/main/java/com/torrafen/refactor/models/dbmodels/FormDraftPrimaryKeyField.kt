/*
 * Also delegates to FormDraft.id, so its reads and writes match FormDraftIdField exactly.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftPrimaryKeyField: KMutableProperty1<FormDraft, String> by FormDraft::id
