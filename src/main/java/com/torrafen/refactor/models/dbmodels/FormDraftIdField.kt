/*
 * Delegates to FormDraft.id, a non-null String; FormDraftPrimaryKeyField targets the same
 * property.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftIdField: KMutableProperty1<FormDraft, String> by FormDraft::id
