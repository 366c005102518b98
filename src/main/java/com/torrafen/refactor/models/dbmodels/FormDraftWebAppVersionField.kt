/*
 * Delegates to FormDraft.webAppVersion, which is stored as a nullable Double, not a String.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftWebAppVersionField: KMutableProperty1<FormDraft, Double?> by FormDraft::webAppVersion
