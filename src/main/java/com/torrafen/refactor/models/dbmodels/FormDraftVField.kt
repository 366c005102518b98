/*
 * Delegates get and set to FormDraft.v, a non-null Int property.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftVField: KMutableProperty1<FormDraft, Int> by FormDraft::v
