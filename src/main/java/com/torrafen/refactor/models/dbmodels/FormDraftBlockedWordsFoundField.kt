package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.reflect.KMutableProperty1

/**
 * Delegates to FormDraft::blockedWordsFound; the list may be null, and so may its strings.
 */
internal object FormDraftBlockedWordsFoundField: KMutableProperty1<FormDraft, RealmList<String?>?> by FormDraft::blockedWordsFound
