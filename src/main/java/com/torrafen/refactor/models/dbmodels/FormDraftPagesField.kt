package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.reflect.KMutableProperty1

/**
 * Delegates to FormDraft::pages; both the list and each Page entry may be null.
 */
internal object FormDraftPagesField: KMutableProperty1<FormDraft, RealmList<Page?>?> by FormDraft::pages
