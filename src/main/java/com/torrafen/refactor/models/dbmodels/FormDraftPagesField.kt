package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.reflect.KMutableProperty1

/**
 * Delegates to FormDraft::pages; neither the list nor a PagesItem entry may be null.
 */
internal object FormDraftPagesField: KMutableProperty1<FormDraft, RealmList<PagesItem>> by FormDraft::pages
