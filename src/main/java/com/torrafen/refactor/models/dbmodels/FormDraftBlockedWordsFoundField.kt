package com.torrafen.refactor.models.dbmodels

import io.realm.kotlin.types.RealmList

import kotlin.reflect.KMutableProperty1

/**
 * Delegates to FormDraft::blockedWordsFound; neither the list nor its strings may be null.
 */
internal object FormDraftBlockedWordsFoundField: KMutableProperty1<FormDraft, RealmList<String>> by FormDraft::blockedWordsFound
