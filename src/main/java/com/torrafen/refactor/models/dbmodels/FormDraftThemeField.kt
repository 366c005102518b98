/*
 * Delegates to FormDraft.theme, a nullable String, through a singleton property object.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftThemeField: KMutableProperty1<FormDraft, String?> by FormDraft::theme
