/*
 * Wraps FormDraft.featureVersion, a nullable String, as a singleton mutable property object.
 */
package com.torrafen.refactor.models.dbmodels

import kotlin.reflect.KMutableProperty1

internal object FormDraftFeatureVersionField: KMutableProperty1<FormDraft, String?> by FormDraft::featureVersion
