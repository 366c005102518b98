/*
 * Delegates to FormDraft.setting, which holds either a Setting object or null.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftSettingField: KMutableProperty1<FormDraft, Setting?> by FormDraft::setting
